/*
 * Keeps the navigation header views in step with a FormState and a MapPresenter. setUser and
 * setClickActions store their object, raise a dirty bit and request a rebind. The base class later
 * calls executeBindings, which takes and clears the bits under the object lock, reads the
 * FormState's observables, registers listeners on them, and applies icons, step visibility,
 * avatars and the click listener. When a registered observable changes, onFieldChange turns its
 * slot number into a dirty bit, so the next pass recomputes only the views whose masks include
 * that bit. The constructor ends with invalidateAll, so the first pass updates every view.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.adapter.ViewHelper;
import com.lorravo.yuki.model2.FormState;
import com.lorravo.yuki.model2.MapPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the navigation header: step layouts, status and auth icons, and avatars are driven by a
 * FormState and a MapPresenter. Dirty bits: 0x1 authStatus, 0x2 avatar, 0x4 freshman, 0x8
 * deposit, 0x10 phone, 0x20 user, 0x40 clickActions, 0x80 invalidateAll.
 */
public class NavHeaderMainBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * mapBindings finds tagged views by their binding tag; this table adds the view with id
     * img_register_pg, which has no tag, and places it at index 11 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_register_pg, 11);
    }

    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    public final de.hdodenhof.circleimageview.CircleImageView avatarImageBorder;
    public final ImageView authIconOne;
    public final ImageView authIconTwo;
    public final ImageView authIconThree;
    private FormState user;
    /**
     * Created on the first pass that has a non-null presenter and reused afterwards, so later
     * presenter changes only swap its target.
     */
    private NavHeaderMainBinding.ClickHandler clickHandler;
    private MapPresenter clickActions;
    private final RelativeLayout headerLayout;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x80
     * straight away. Every read and write happens inside synchronized(this), because observables
     * can mark bits from another thread while a pass runs.
     */
    private long mDirtyFlags = -1;
    private final ImageView statusIconOne;
    private final ImageView statusIconTwo;
    public final LinearLayout stepOneLayout;
    public final LinearLayout stepTwoLayout;
    private final LinearLayout stepThreeLayout;
    private final LinearLayout stepFourLayout;

    public NavHeaderMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots (0 to 4) used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5);
        // 12 is the length of the bindings array, so indexes 0 to 11 are valid; index 0 is the
        // root layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.authIconOne = (ImageView) bindings[4];
        this.authIconOne.setTag(null);
        this.authIconTwo = (ImageView) bindings[7];
        this.authIconTwo.setTag(null);
        // authIconThree is found through sViewsWithIds rather than a binding tag, so no tag is
        // cleared for it.
        this.authIconThree = (ImageView) bindings[11];
        this.stepOneLayout = (LinearLayout) bindings[1];
        this.stepOneLayout.setTag(null);
        this.stepTwoLayout = (LinearLayout) bindings[9];
        this.stepTwoLayout.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.stepThreeLayout = (LinearLayout) bindings[3];
        this.stepThreeLayout.setTag(null);
        this.statusIconOne = (ImageView) bindings[5];
        this.statusIconOne.setTag(null);
        this.statusIconTwo = (ImageView) bindings[6];
        this.statusIconTwo.setTag(null);
        this.stepFourLayout = (LinearLayout) bindings[8];
        this.stepFourLayout.setTag(null);
        this.avatarImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.avatarImageBorder = (de.hdodenhof.circleimageview.CircleImageView) bindings[10];
        this.avatarImageBorder.setTag(null);
        setRootTag(root);
        // 0x80 is part of every mask checked in executeBindings, so the first pass computes and
        // applies every view.
        invalidateAll();
    }

    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag the layout gives this binding; any other tag, including
        // null, throws with the tag that was found.
        if (!"layout/nav_header_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NavHeaderMainBinding(bindingComponent, view);
    }

    /**
     * fieldId 0 is the data binding id for a change to the whole observable. It marks this slot's
     * bit and returns true so the base class schedules a rebind; any other id is ignored and
     * returns false.
     */
    private boolean onChangeUserVerified(ObservableBoolean User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for the deposit slot: bit 0x8, which is in the 0xa9 mask that drives the second
     * auth icon.
     */
    private boolean onChangeUserBalance(ObservableDouble User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeUserName(ObservableField<String> User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeUserPhone(ObservableField<String> User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeUserEmail(ObservableField<String> User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 is in every mask for FormState-derived views, so swapping the user recomputes all
     * of them and moves every listener registration to the new user's observables.
     */
    public void setUser(FormState User) {
        this.user = User;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x40 appears only in the 0xc0 mask, so a new presenter rebuilds just the click listener
     * and reads no FormState values.
     */
    public void setClickActions(MapPresenter ClickActions) {
        this.clickActions = ClickActions;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls in executeBindings: 0 authStatus, 1
        // avatar, 2 freshman, 3 deposit, 4 phone.
        switch (localFieldId) {
            case 0:
                return onChangeUserName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeUserPhone((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeUserVerified((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeUserBalance((ObservableDouble) object, fieldId);
            case 4:
                return onChangeUserEmail((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FormState user = this.user;
        MapPresenter clickActions = this.clickActions;
        String userName = null;
        String userPhone;
        int statusIconTwoRes;
        int stepThreeFourVisibility;
        boolean balancePositive;
        int stepTwoVisibility;
        int stepOneVisibility;
        int statusIconOneRes;
        int authIconOneRes;
        ObservableField<String> userNameField;

        // 0xbf is every bit except 0x40, so a pass caused only by a presenter change skips all
        // FormState reads.
        if ((dirtyFlags & 0xbfL) != 0) {
            // 0xa1 is authStatus, user or invalidateAll. All three icons compare the same text, so
            // they switch together.
            if ((dirtyFlags & 0xa1L) != 0) {
                if (user != null) {
                    userNameField = user.authStatus;
                } else {
                    userNameField = null;
                }
                // Passing the current field, or null, replaces any listener held in slot 0, so a
                // former user's status no longer triggers rebinds.
                updateRegistration(0, userNameField);
                if (userNameField != null) {
                    userName = userNameField.get();
                } else {
                    userName = null;
                }
                // each step counts as done once the status equals the "havaauth" resource text
                boolean statusOneDone = statusIconOne.getResources().getString(R.string.havaauth).equals(userName);
                boolean statusTwoDone = statusIconTwo.getResources().getString(R.string.havaauth).equals(userName);
                boolean authOneDone = authIconOne.getResources().getString(R.string.havaauth).equals(userName);
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (statusOneDone) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (statusTwoDone) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (authOneDone) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if (statusOneDone) {
                    statusIconOneRes = R.drawable.ic_completed_line;
                } else {
                    statusIconOneRes = R.drawable.ic_progess_line;
                }
                if (statusTwoDone) {
                    statusIconTwoRes = R.drawable.ic_completed_line;
                } else {
                    statusIconTwoRes = R.drawable.ic_progess_line;
                }
                // With a null user the status is null, equals returns false and the "not done"
                // drawables are shown.
                authIconOneRes = authOneDone ? R.drawable.ic_have_progress_mini : R.drawable.ic_current_progress_mini;
            } else {
                statusIconOneRes = 0;
                authIconOneRes = 0;
                statusIconTwoRes = 0;
                userNameField = null;
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                ObservableField<String> userPhoneField;
                if (user != null) {
                    userPhoneField = user.avatar;
                } else {
                    userPhoneField = null;
                }
                updateRegistration(1, userPhoneField);
                if (userPhoneField != null) {
                    userPhone = userPhoneField.get();
                } else {
                    userPhone = null;
                }
            } else {
                userPhone = null;
            }
            // 0xa4 covers freshman, user and invalidateAll.
            if ((dirtyFlags & 0xa4L) != 0) {
                ObservableBoolean userVerified;
                if (user != null) {
                    userVerified = user.freshman;
                } else {
                    userVerified = null;
                }
                updateRegistration(2, userVerified);
                boolean verified;
                if (userVerified != null) {
                    verified = userVerified.get();
                } else {
                    verified = false;
                }
                if ((dirtyFlags & 0xa4L) != 0) {
                    if (verified) {
                        dirtyFlags |= 0x80000L | 0x800000L;
                    } else {
                        dirtyFlags |= 0x40000L | 0x400000L;
                    }
                }
                // Step one and step two are exclusive: freshman shows one and hides two. A null
                // freshman counts as false.
                stepTwoVisibility = verified ? View.GONE : View.VISIBLE;
                stepOneVisibility = verified ? View.VISIBLE : View.GONE;
            } else {
                stepOneVisibility = 0;
                stepTwoVisibility = 0;
            }
            // 0xa9 also includes the authStatus bit 0x1, so a status change rereads the deposit.
            // For example, a status-only change sets 0x1; if the deposit is 0.0, bit 0x4000 is set
            // and authIconTwo checks the new status below.
            if ((dirtyFlags & 0xa9L) != 0) {
                ObservableDouble userBalance;
                if (user != null) {
                    userBalance = user.deposit;
                } else {
                    userBalance = null;
                }
                updateRegistration(3, userBalance);
                // A null deposit reads as 0.0, which is not positive.
                balancePositive = (userBalance != null ? userBalance.get() : 0.0) > 0.0;
                if ((dirtyFlags & 0xa9L) != 0) {
                    if (balancePositive) {
                        // 0x4000 is set only when the deposit is not positive, and it gates the
                        // auth status check for authIconTwo below.
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                balancePositive = false;
            }
            // 0xb0 covers phone, user and invalidateAll; the phone value decides visibility only
            // and is not shown as text here.
            if ((dirtyFlags & 0xb0L) != 0) {
                ObservableField<String> userEmail;
                if (user != null) {
                    userEmail = user.phone;
                } else {
                    userEmail = null;
                }
                updateRegistration(4, userEmail);
                // Steps three and four are hidden together when the phone is null or empty.
                boolean userEmailEmpty = TextUtils.isEmpty(userEmail != null ? userEmail.get() : null);
                stepThreeFourVisibility = userEmailEmpty ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0xb0L) != 0) {
                    if (userEmailEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                stepThreeFourVisibility = 0;
            }
        } else {
            stepOneVisibility = 0;
            authIconOneRes = 0;
            statusIconOneRes = 0;
            userPhone = null;
            stepTwoVisibility = 0;
            statusIconTwoRes = 0;
            userNameField = null;
            stepThreeFourVisibility = 0;
            balancePositive = false;
        }
        ClickHandler stepOneClickListener;
        // A null presenter gives a null listener, which clears any click listener set on
        // stepOneLayout earlier.
        if ((dirtyFlags & 0xc0L) != 0 && clickActions != null) {
            ClickHandler handler;
            if (this.clickHandler == null) {
                handler = new ClickHandler();
                this.clickHandler = handler;
            } else {
                handler = this.clickHandler;
            }
            // setActions returns the shared handler itself, or null when given a null presenter.
            stepOneClickListener = handler.setActions(clickActions);
        } else {
            stepOneClickListener = null;
        }
        int authIconTwoRes;
        // Only reached when deposit is not positive: authIconTwo then depends on the status
        // matching "havaauth".
        if ((dirtyFlags & 0x4000L) != 0) {
            if (user != null) {
                userNameField = user.authStatus;
            }
            updateRegistration(0, userNameField);
            // If the field is still null, this falls back to the status read above, which is null
            // when that branch did not run.
            String authTwoStatus = userNameField != null ? userNameField.get() : userName;
            boolean authTwoDone = authIconTwo.getResources().getString(R.string.havaauth).equals(authTwoStatus);
            if ((dirtyFlags & 0x4000L) != 0) {
                if (authTwoDone) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            authIconTwoRes = authTwoDone ? R.drawable.ic_current_progress_mini : R.drawable.ic_no_progress_mini;
        } else {
            authIconTwoRes = 0;
        }
        // A positive deposit overrides the status result with the "have progress" icon. Without a
        // deposit-related bit the resource drops to 0, but it is also not applied.
        if ((dirtyFlags & 0xa9L) != 0) {
            if (balancePositive) {
                authIconTwoRes = R.drawable.ic_have_progress_mini;
            }
        } else {
            authIconTwoRes = 0;
        }
        // Each view is written only when its mask matches this pass, so views whose inputs did not
        // change keep their current state.
        if ((dirtyFlags & 0xa1L) != 0) {
            ViewHelper.setImageRes(authIconOne, authIconOneRes);
            ViewHelper.setImageRes(statusIconOne, statusIconOneRes);
            ViewHelper.setImageRes(statusIconTwo, statusIconTwoRes);
        }
        if ((dirtyFlags & 0xa9L) != 0) {
            ViewHelper.setImageRes(authIconTwo, authIconTwoRes);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            stepOneLayout.setOnClickListener(stepOneClickListener);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            stepOneLayout.setVisibility(stepOneVisibility);
            stepTwoLayout.setVisibility(stepTwoVisibility);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            stepThreeLayout.setVisibility(stepThreeFourVisibility);
            stepFourLayout.setVisibility(stepThreeFourVisibility);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // Both avatars load from the avatar value with the same fallback drawable; a null value
            // still triggers the call.
            ViewHelper.loadAvatar(avatarImage, userPhone, R.drawable.ic_menu_logo);
            ViewHelper.loadAvatar(avatarImageBorder, userPhone, R.drawable.ic_menu_logo);
        }
    }

    /**
     * Variable ids other than BR.formState and BR.viewModel return false, which tells the caller
     * this layout has no such variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.formState:
                setUser((FormState) variable);
                break;
            case BR.viewModel:
                setClickActions((MapPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 alone already makes every mask match and so
            // makes the other bits redundant.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * One instance is kept per binding. Its presenter is replaced on each pass that rebuilds the
     * listener, and a click is forwarded to that presenter's onInitFlowClick with the clicked
     * view.
     */
    public static class ClickHandler implements View.OnClickListener {
        private MapPresenter handler;

        public ClickHandler setActions(MapPresenter handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            handler.onInitFlowClick(arg0);
        }
    }
}
