/*
 * Binds a user-center layout to a FormState view model and a ProfilePresenter. It pushes five
 * observable string fields into an avatar image and four text views, and routes three click
 * targets to the presenter. Setters and observed-field changes, routed through onFieldChange, each
 * OR a bit into mDirtyFlags while holding this object's lock. executeBindings later takes and
 * clears those bits, then re-reads, re-registers and writes only the fields and views whose masks
 * match. invalidateAll forces a full pass, and the constructor calls it so that the first pass
 * sets every view.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.adapter.ViewHelper;
import com.lorravo.yuki.model2.FormState;
import com.lorravo.yuki.model2.ProfilePresenter;

/**
 * ViewDataBinding supplies mapBindings, updateRegistration and requestRebind, and calls back into
 * onFieldChange and executeBindings when an observed value changes or a rebind runs.
 */
public class UserCenterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 9 to 12 of the bindings array to the four views that have ids but no binding
     * expressions; mapBindings fills slots 0 to 8 from the views' binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar_fl, 9);
        sViewsWithIds.put(R.id.toolbar_layout, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
    }
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.support.design.widget.FloatingActionButton fab;
    public final ImageView avatarImage;
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    private final TextView firstInfoText;
    private final TextView secondInfoText;
    private final RelativeLayout secondRow;
    private final TextView secondAuthStatusText;
    private final RelativeLayout firstRow;
    private final TextView authStatusText;
    public final android.support.v4.widget.NestedScrollView scrollView;
    public final Toolbar toolbar;
    public final android.support.design.widget.CollapsingToolbarLayout toolbarLayout;
    /**
     * Listener instances are created lazily on the first presenter pass and then reused, so later
     * presenter changes only repoint them rather than allocating new objects.
     */
    private AuthClickListener mAuthClickListener;
    private InitFlowClickListener mInitFlowClickListener;
    private CameraClickListener mCameraClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with the single
     * full-rebind bit 0x80 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    private FormState mViewModel;
    private ProfilePresenter mPresenter;

    public UserCenterBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 is the number of observable fields this binding can register, matching local
        // field ids 0 to 4 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // The count 13 covers array indexes 0 to 12; the casts below rely on each index holding
        // the view type the layout places there.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[9];
        this.fab = (android.support.design.widget.FloatingActionButton) bindings[8];
        // Clears the binding tag that mapBindings used to find this view, so the tag cannot be
        // mistaken for app data later.
        this.fab.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.firstInfoText = (TextView) bindings[2];
        this.firstInfoText.setTag(null);
        this.secondInfoText = (TextView) bindings[3];
        this.secondInfoText.setTag(null);
        this.secondRow = (RelativeLayout) bindings[4];
        this.secondRow.setTag(null);
        this.secondAuthStatusText = (TextView) bindings[5];
        this.secondAuthStatusText.setTag(null);
        this.firstRow = (RelativeLayout) bindings[6];
        this.firstRow.setTag(null);
        this.authStatusText = (TextView) bindings[7];
        this.authStatusText.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[12];
        this.toolbar = (Toolbar) bindings[11];
        this.toolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[10];
        setRootTag(root);
        // Must come after every view field is assigned, because the rebind it schedules writes
        // into those views.
        invalidateAll();
    }

    public static UserCenterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this exact layout is accepted; any other tag, including null,
        // throws before a binding is built.
        if (!"layout/fragment_usercenter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserCenterBinding(bindingComponent, view);
    }

    /**
     * Only the whole-object notification BR._all marks bit 0x1 and returns true; any other fieldId
     * is ignored and returns false, so no rebind follows from it.
     */
    private boolean onChangeAuthStatus(ObservableField<String> authStatus, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSecondAuthStatus(ObservableField<String> secondAuthStatus, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAvatarUrl(ObservableField<String> avatarUrl, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFirstInfo(ObservableField<String> firstInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 4, the phone field. Bit 0x10 appears only in the 0xb0 mask, so its
     * change rewrites just secondInfoText.
     */
    private boolean onChangeSecondInfo(ObservableField<String> secondInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 is in every field mask (0xa1, 0xa2, 0xa4, 0xa8, 0xb0), so replacing the view model
     * re-reads all five fields. It also moves their registrations to the new model's fields, or
     * drops them when the model is null.
     */
    public void setViewModel(FormState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x40 appears only in the 0xc0 mask, so a new presenter rebuilds and reattaches the click
     * listeners without touching any text or image.
     */
    public void setPresenter(ProfilePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids here must match the slot numbers passed to updateRegistration in
        // executeBindings: 0 authStatus, 1 studentAuthStatus, 2 avatar, 3 name, 4 phone. An
        // unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeAuthStatus((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSecondAuthStatus((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeAvatarUrl((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeFirstInfo((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeSecondInfo((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a change that arrives while this pass
        // runs sets fresh bits and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelAuthStatus = null;
        FormState viewModel = mViewModel;
        ProfilePresenter presenter = mPresenter;
        String viewModelSecondAuthStatusGet = null;
        int authStatusTextColor = 0;
        String viewModelFirstInfoGet;
        String viewModelAuthStatusGet;
        String viewModelSecondInfoGet;
        int secondAuthStatusTextColor;
        String viewModelAvatarUrlGet;
        AuthClickListener presenterOnAuthClick = null;
        InitFlowClickListener presenterOnInitFlowClick = null;
        CameraClickListener presenterOnCameraClick = null;

        // Bit map of mDirtyFlags: 0x1 authStatus, 0x2 studentAuthStatus, 0x4 avatar, 0x8 name,
        // 0x10 phone, 0x20 view model replaced, 0x40 presenter replaced, 0x80 full
        // rebind. 0xbf is every bit except the presenter, so only a presenter change skips reading
        // the view model.
        if ((dirtyFlags & 0xbfL) != 0) {
            // Mask 0xa1 is authStatus, view-model replaced, or full rebind. For example, flags
            // 0x20 match, since 0x20 & 0xa1 is 0x20, while flags 0x2 do not.
            if ((dirtyFlags & 0xa1L) != 0) {
                if (viewModel != null) {
                    viewModelAuthStatus = viewModel.authStatus;
                }
                // Registering slot 0 with the current field makes later changes to it call
                // onFieldChange with local id 0; passing null drops any earlier registration.
                updateRegistration(0, viewModelAuthStatus);
                if (viewModelAuthStatus != null) {
                    viewModelAuthStatusGet = viewModelAuthStatus.get();
                } else {
                    viewModelAuthStatusGet = null;
                }
                // Matches only when the status string equals the havaauth resource text. A null or
                // different status, for example an empty string, is not equal, so the view turns
                // red.
                boolean authStatusIsAuthorized = this.authStatusText.getResources().getString(R.string.havaauth).equals(viewModelAuthStatusGet);
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (authStatusIsAuthorized) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Equal status gives colortextgrey9; anything else gives colorred2. The color is
                // resolved against authStatusText's resources.
                authStatusTextColor = authStatusIsAuthorized ? getColorFromResource(this.authStatusText, R.color.colortextgrey9) : getColorFromResource(this.authStatusText, R.color.colorred2);
            } else {
                viewModelAuthStatusGet = null;
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                ObservableField<String> viewModelSecondAuthStatus;
                if (viewModel != null) {
                    viewModelSecondAuthStatus = viewModel.studentAuthStatus;
                } else {
                    viewModelSecondAuthStatus = null;
                }
                updateRegistration(1, viewModelSecondAuthStatus);
                if (viewModelSecondAuthStatus != null) {
                    viewModelSecondAuthStatusGet = viewModelSecondAuthStatus.get();
                } else {
                    viewModelSecondAuthStatusGet = null;
                }
                // Same rule as the first status, using the same havaauth string and colors, but
                // applied to studentAuthStatus and its own view.
                boolean secondAuthStatusIsAuthorized = this.secondAuthStatusText.getResources().getString(R.string.havaauth).equals(viewModelSecondAuthStatusGet);
                if ((dirtyFlags & 0xa2L) != 0) {
                    if (secondAuthStatusIsAuthorized) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if (secondAuthStatusIsAuthorized) {
                    secondAuthStatusTextColor = getColorFromResource(this.secondAuthStatusText, R.color.colortextgrey9);
                } else {
                    secondAuthStatusTextColor = getColorFromResource(this.secondAuthStatusText, R.color.colorred2);
                }
            } else {
                secondAuthStatusTextColor = 0;
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                ObservableField<String> viewModelAvatarUrl;
                if (viewModel != null) {
                    viewModelAvatarUrl = viewModel.avatar;
                } else {
                    viewModelAvatarUrl = null;
                }
                updateRegistration(2, viewModelAvatarUrl);
                if (viewModelAvatarUrl != null) {
                    viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                } else {
                    viewModelAvatarUrlGet = null;
                }
            } else {
                viewModelAvatarUrlGet = null;
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                ObservableField<String> viewModelFirstInfo;
                if (viewModel != null) {
                    viewModelFirstInfo = viewModel.name;
                } else {
                    viewModelFirstInfo = null;
                }
                updateRegistration(3, viewModelFirstInfo);
                if (viewModelFirstInfo != null) {
                    viewModelFirstInfoGet = viewModelFirstInfo.get();
                } else {
                    viewModelFirstInfoGet = null;
                }
            } else {
                viewModelFirstInfoGet = null;
            }
            // Mask 0xb0 combines the phone bit 0x10 with the view-model and full-rebind bits.
            if ((dirtyFlags & 0xb0L) != 0) {
                ObservableField<String> viewModelSecondInfo;
                if (viewModel != null) {
                    viewModelSecondInfo = viewModel.phone;
                } else {
                    viewModelSecondInfo = null;
                }
                updateRegistration(4, viewModelSecondInfo);
                if (viewModelSecondInfo != null) {
                    viewModelSecondInfoGet = viewModelSecondInfo.get();
                } else {
                    viewModelSecondInfoGet = null;
                }
            } else {
                viewModelSecondInfoGet = null;
            }
        } else {
            // Reached only when the presenter bit alone is set; the field-write blocks below are
            // all gated by masks without 0x40, so these defaults are never written to views.
            authStatusTextColor = 0;
            viewModelFirstInfoGet = null;
            viewModelAuthStatusGet = null;
            viewModelAvatarUrlGet = null;
            viewModelSecondInfoGet = null;
            secondAuthStatusTextColor = 0;
            viewModelSecondAuthStatusGet = null;
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                if (presenter != null) {
                    // Each setPresenter returns null for a null presenter, so the listener
                    // variables stay null and the views below get their click listeners removed.
                    presenterOnAuthClick = (mAuthClickListener == null ? (mAuthClickListener = new AuthClickListener()) : mAuthClickListener).setPresenter(presenter);
                    presenterOnInitFlowClick = (mInitFlowClickListener == null ? (mInitFlowClickListener = new InitFlowClickListener()) : mInitFlowClickListener).setPresenter(presenter);
                    presenterOnCameraClick = (mCameraClickListener == null ? (mCameraClickListener = new CameraClickListener()) : mCameraClickListener).setPresenter(presenter);
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The camera listener goes on the floating button, the init-flow listener on the
            // second row, and the auth listener on the first row.
            this.fab.setOnClickListener(presenterOnCameraClick);
            this.secondRow.setOnClickListener(presenterOnInitFlowClick);
            this.firstRow.setOnClickListener(presenterOnAuthClick);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // With a null URL, for example after the view model is cleared, the call still runs
            // and receives ic_avatar_default as the fallback drawable.
            ViewHelper.loadAvatar(this.avatarImage, viewModelAvatarUrlGet, R.drawable.ic_avatar_default);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            TextViewBindingAdapter.setText(this.firstInfoText, viewModelFirstInfoGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            TextViewBindingAdapter.setText(this.secondInfoText, viewModelSecondInfoGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            TextViewBindingAdapter.setText(this.secondAuthStatusText, viewModelSecondAuthStatusGet);
            // Text and color are written together under the same mask, so the color always
            // reflects the status string just set.
            this.secondAuthStatusText.setTextColor(secondAuthStatusTextColor);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.authStatusText, viewModelAuthStatusGet);
            this.authStatusText.setTextColor(authStatusTextColor);
        }
    }

    /**
     * Variable BR.formState maps to the view model and BR.viewModel maps to the presenter; any
     * other id is rejected by returning false without changing state.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.formState:
                setViewModel((FormState) variable);
                break;
            case BR.viewModel:
                setPresenter((ProfilePresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial full-rebind bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwriting rather than OR-ing loses no work, because 0x80 is in every mask used by
            // executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    /**
     * Forwards clicks to the presenter's onAuthClick. It is only attached to a view when
     * setPresenter was given a non-null presenter.
     */
    public static class AuthClickListener implements View.OnClickListener{
        private ProfilePresenter presenter;
        public AuthClickListener setPresenter(ProfilePresenter value) {
            this.presenter = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Reads the presenter at click time, so a later setPresenter on the cached instance
            // redirects clicks without reattaching the listener.
            this.presenter.onAuthClick(view);
        }
    }
    public static class InitFlowClickListener implements View.OnClickListener{
        private ProfilePresenter presenter;
        public InitFlowClickListener setPresenter(ProfilePresenter value) {
            this.presenter = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.presenter.onInitFlowClick(view);
        }
    }
    public static class CameraClickListener implements View.OnClickListener{
        private ProfilePresenter presenter;
        /**
         * Returns this only for a non-null presenter, so the caller attaches the listener when a
         * presenter exists and detaches it otherwise.
         */
        public CameraClickListener setPresenter(ProfilePresenter value) {
            this.presenter = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.presenter.onCameraClick(view);
        }
    }
}
