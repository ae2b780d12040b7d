/*
 * Binds a layout that has an identity section and a deposit section to a FormState and a
 * RechargeHostPresenter. Setters and observable-field callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings then snapshots those bits, recomputes only the view values
 * whose inputs changed, and pushes them to the views and to the two included child bindings. The
 * FormState auth status, compared with the R.string.havaauth text, picks the step icons, the title
 * and which section shows, and a deposit above zero overrides the deposit-step views. The host
 * presenter supplies the identity view model and the recharge presenter, which go to the children
 * and into reusable click listeners.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.adapter.ViewHelper;
import com.lorravo.yuki.model2.FormState;
import com.lorravo.yuki.model2.IdentityViewModel;
import com.lorravo.yuki.model2.RechargeHostPresenter;
import com.lorravo.yuki.model2.RechargePresenter;

/**
 * Bits 0x1 to 0x100 of mDirtyFlags are the inputs listed in the flag mapping at the end. Higher
 * bits exist only in the local copy inside executeBindings, where they record which branch of each
 * condition was taken.
 */
public class FragmentUserInitFlowBinding extends ViewDataBinding {
    /**
     * Slot 8, the content frame, holds two included layouts whose bindings land in slots 11 and 12
     * of the 17-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(8, new String[] {"layout_identityauth", "layout_depositrecharge"}, new int[] {11, 12},
                new int[] {R.layout.layout_identityauth, R.layout.layout_depositrecharge});
        // Views that have an id but no binding expression are mapped to slots 13 to 16, so
        // mapBindings can still find them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.img_register_pg, 16);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
     * any bind runs. Every read and write of it happens under synchronized(this).
     */
    private long mDirtyFlags = -1;
    public final AppBarLayout appBar;
    public final Button submitButton;
    public final ImageView stepThreeIcon;
    public final ImageView stepFourIcon;
    public final ImageView stepFiveIcon;
    public final IdentityAuthBinding identityAuthLayout;
    public final FrameLayout contentFrame;
    public final DepositRechargeBinding depositLayout;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final Button mboundView10;
    private final ImageView mboundView2;
    private final ImageView mboundView3;
    private final ImageView mboundView4;
    private final ImageView mboundView5;
    public final ScrollView scrollView;
    public final Toolbar toolbar;
    // variables
    private FormState mUserInfoModel;
    private RechargeHostPresenter mInitFlowModel;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnClickListener;
    /**
     * Created lazily on the first bind that needs it and reused afterwards; only its target is
     * swapped.
     */
    private OnClickListenerImpl1 mInitFlowRechargePresenterOnPayClickAndroidViewViewOnClickListener;

    public FragmentUserInitFlowBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the count of observable slots, local ids 0 to 5, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[13];
        this.submitButton = (Button) bindings[9];
        // Clears the tag that mapBindings used to locate this view.
        this.submitButton.setTag(null);
        this.stepThreeIcon = (ImageView) bindings[2];
        this.stepThreeIcon.setTag(null);
        this.stepFourIcon = (ImageView) bindings[5];
        this.stepFourIcon.setTag(null);
        this.stepFiveIcon = (ImageView) bindings[16];
        this.identityAuthLayout = (IdentityAuthBinding) bindings[11];
        this.contentFrame = (FrameLayout) bindings[8];
        this.contentFrame.setTag(null);
        this.depositLayout = (DepositRechargeBinding) bindings[12];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (ImageView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[6];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[7];
        this.mboundView5.setTag(null);
        this.scrollView = (ScrollView) bindings[15];
        this.toolbar = (Toolbar) bindings[14];
        setRootTag(root);
        // Schedules the first complete pass; without it no view would show model data until a
        // setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any pending bits collapse into the invalidate-all
                // bit, which every top-level mask in executeBindings includes.
                mDirtyFlags = 0x100L;
        }
        // The included bindings are invalidated too, so their views refresh in the same pass.
        identityAuthLayout.invalidateAll();
        depositLayout.invalidateAll();
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false. A value of the wrong class for a known id throws
        // ClassCastException.
        switch (variableId) {
            case BR.formState:
                setUserInfoModel((FormState) variable);
                break;
            case BR.viewModel:
                setInitFlowModel((RechargeHostPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, matching executeBindings, which
        // runs both children at its end.
        if (identityAuthLayout.hasPendingBindings()) {
            return true;
        }
        if (depositLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setUserInfoModel(FormState UserInfoModel) {
        this.mUserInfoModel = UserInfoModel;
        synchronized(this) {
            // 0x40 marks every value derived from FormState for recomputation: auth texts, icons,
            // visibilities and the deposit overrides.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setInitFlowModel(RechargeHostPresenter InitFlowModel) {
        this.mInitFlowModel = InitFlowModel;
        synchronized(this) {
            // 0x80 re-resolves both child presenters, both click listeners, the submit enabled
            // state and the pay enabled state.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. Returning true tells the
        // framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangePayEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAuthState((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeIdentityLayout((IdentityAuthBinding) object, fieldId);
            case 3 :
                return onChangeDepositAmount((ObservableDouble) object, fieldId);
            case 4 :
                return onChangeEnableFlag((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDepositLayout((DepositRechargeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePayEnabled(ObservableBoolean PayEnabled, int fieldId) {
        // Only fieldId 0, the whole-object change an observable sends, sets the bit. Any other
        // property id returns false and causes no rebind; the other handlers below follow the same
        // rule.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeAuthState(ObservableField<String> AuthState, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeIdentityLayout(IdentityAuthBinding IdentityLayout, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeDepositAmount(ObservableDouble DepositAmount, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeEnableFlag(ObservableBoolean EnableFlag, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeDepositLayout(DepositRechargeBinding DepositLayout, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being written sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl submitClickListener = null;
        boolean payEnabled = false;
        boolean submitEnabled = false;
        // Both variables are read once into locals, so the whole pass works from one pair even if
        // a setter runs meanwhile.
        FormState formState = mUserInfoModel;
        boolean identityLayoutVisible = false;
        int mboundView2Res = 0;
        IdentityViewModel initFlowIdentityViewModel = null;
        RechargePresenter initFlowRechargePresenter = null;
        RechargeHostPresenter initFlow = mInitFlowModel;
        OnClickListenerImpl1 payClickListener = null;
        int mboundView3Res = 0;
        String authState;
        int mboundView4Visibility;
        String title;
        boolean depositPaid;
        int submitVisibility;
        int stepThreeIconRes;
        ObservableField<String> authStateField;
        // 0x14a covers userInfoModel, authStatus, deposit and invalidate-all. 0x142 leaves out
        // deposit, so a deposit-only change skips the auth-state views.
        if ((dirtyFlags & 0x14aL) != 0) {
            if ((dirtyFlags & 0x142L) != 0) {
                // A null FormState gives a null auth state, which never equals the resource text,
                // so the not-authed branch applies.
                if (formState != null) {
                    authStateField = formState.authStatus;
                } else {
                    authStateField = null;
                }
                // Re-registering slot 1 points the listener at the current authStatus field, so
                // after the FormState is replaced, the old field no longer triggers rebinds.
                updateRegistration(1, authStateField);
                if (authStateField != null) {
                    authState = authStateField.get();
                } else {
                    authState = null;
                }
                // Each view compares authState with R.string.havaauth taken from its own
                // resources. Example: with authState null, every comparison is false, so the title
                // is auth_title, both step lines use ic_progess_line, mboundView4 and the submit
                // button stay visible, and the identity section is shown.
                boolean authedMboundView2 = mboundView2.getResources().getString(R.string.havaauth).equals(authState);
                boolean authedMboundView1 = mboundView1.getResources().getString(R.string.havaauth).equals(authState);
                boolean authedMboundView3 = mboundView3.getResources().getString(R.string.havaauth).equals(authState);
                boolean authedMboundView4 = mboundView4.getResources().getString(R.string.havaauth).equals(authState);
                boolean authedRoot = getRoot().getResources().getString(R.string.havaauth).equals(authState);
                boolean authedStepThreeIcon = this.stepThreeIcon.getResources().getString(R.string.havaauth).equals(authState);
                boolean authedSubmitButton = submitButton.getResources().getString(R.string.havaauth).equals(authState);
                // These bits only mark, in the local copy, which branch each condition took; for
                // example, 0x4000 versus 0x2000 records the title choice.
                if ((dirtyFlags & 0x142L) != 0) {
                    if (authedMboundView2) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x142L) != 0) {
                    if (authedMboundView1) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x142L) != 0) {
                    if (authedMboundView3) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x142L) != 0) {
                    if (authedMboundView4) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    if (authedRoot) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x142L) != 0) {
                    if (authedStepThreeIcon) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x142L) != 0) {
                    if (authedSubmitButton) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                mboundView2Res = authedMboundView2 ? R.drawable.ic_completed_line : R.drawable.ic_progess_line;
                if (authedMboundView1) {
                    title = mboundView1.getResources().getString(R.string.deposit_title);
                } else {
                    title = mboundView1.getResources().getString(R.string.auth_title);
                }
                mboundView3Res = authedMboundView3 ? R.drawable.ic_completed_line : R.drawable.ic_progess_line;
                // When authed, mboundView4 becomes INVISIBLE and keeps its space, while the submit
                // button becomes GONE and frees its space.
                mboundView4Visibility = authedMboundView4 ? View.INVISIBLE : View.VISIBLE;
                identityLayoutVisible = !authedRoot;
                if (authedStepThreeIcon) {
                    stepThreeIconRes = R.drawable.ic_have_progress;
                } else {
                    stepThreeIconRes = R.drawable.ic_current_progress;
                }
                submitVisibility = authedSubmitButton ? View.GONE : View.VISIBLE;
            } else {
                // On a deposit-only change these are placeholders that are never applied, because
                // the setters that use them at the end are gated on 0x142.
                title = null;
                submitVisibility = 0;
                stepThreeIconRes = 0;
                authStateField = null;
                mboundView4Visibility = 0;
                authState = null;
            }
            ObservableDouble deposit;
            if (formState != null) {
                deposit = formState.deposit;
            } else {
                deposit = null;
            }
            // Slot 3 watches the deposit field; a change to it sets 0x8 through
            // onChangeDepositAmount.
            updateRegistration(3, deposit);
            // A missing FormState or deposit counts as 0.0, which is not paid. Example: deposit
            // 0.0 gives false, and 25.0 gives true.
            depositPaid = (deposit != null ? deposit.get() : 0.0) > 0.0;
            if ((dirtyFlags & 0x14aL) != 0) {
                // Paid sets 0x400, 0x1000, 0x10000000 and 0x40000000. Not paid sets 0x200, 0x800,
                // 0x8000000 and 0x20000000, which are the bits the block below tests with
                // 0x28000a00, so those views are computed from the auth state only while the
                // deposit is unpaid.
                if (depositPaid) {
                    dirtyFlags = dirtyFlags | 0x400L | 0x1000L | 0x10000000L | 0x40000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L | 0x8000000L | 0x20000000L;
                }
            }
        } else {
            authStateField = null;
            authState = null;
            title = null;
            depositPaid = false;
            stepThreeIconRes = 0;
            submitVisibility = 0;
            mboundView2Res = 0;
            identityLayoutVisible = false;
            mboundView3Res = 0;
            mboundView4Visibility = 0;
        }
        if ((dirtyFlags & 0x191L) != 0) {
            // 0x190 covers imageFlags.enabled, initFlowModel and invalidate-all. A change to the
            // enabled flag alone refreshes only setEnabled, not the listener.
            if ((dirtyFlags & 0x190L) != 0) {
                // identityViewModel is read only when a host presenter is set. Otherwise it stays
                // null, and the child model, the submit listener and the enabled state fall back
                // to null or false.
                if (initFlow != null) {
                    initFlowIdentityViewModel = initFlow.identityViewModel;
                }
                // The listener is rebuilt only when the host presenter changed or everything was
                // invalidated; a change to the enabled flag alone keeps the current listener.
                if ((dirtyFlags & 0x180L) != 0 && initFlowIdentityViewModel != null) {
                    OnClickListenerImpl listener;
                    if (mAndroidViewViewOnClickListener == null) {
                        listener = new OnClickListenerImpl();
                        mAndroidViewViewOnClickListener = listener;
                    } else {
                        listener = mAndroidViewViewOnClickListener;
                    }
                    submitClickListener = listener.setValue(initFlowIdentityViewModel);
                }
                IdentityViewModel.ImageFlags form;
                if (initFlowIdentityViewModel != null) {
                    form = initFlowIdentityViewModel.imageFlags;
                } else {
                    form = null;
                }
                ObservableBoolean formEnabled;
                if (form != null) {
                    formEnabled = form.enabled;
                } else {
                    formEnabled = null;
                }
                // Slot 4 tracks imageFlags.enabled. A null anywhere in the chain leaves
                // submitEnabled false.
                updateRegistration(4, formEnabled);
                if (formEnabled != null) {
                    submitEnabled = formEnabled.get();
                }
            }
            // 0x181 covers submitEnabled, initFlowModel and invalidate-all.
            if ((dirtyFlags & 0x181L) != 0) {
                if (initFlow != null) {
                    initFlowRechargePresenter = initFlow.rechargePresenter;
                } else {
                    initFlowRechargePresenter = null;
                }
                ObservableBoolean payEnabledField;
                if (initFlowRechargePresenter != null) {
                    payEnabledField = initFlowRechargePresenter.submitEnabled;
                } else {
                    payEnabledField = null;
                }
                // Local id 0 watches submitEnabled. With no presenter the pay button is disabled.
                updateRegistration(0, payEnabledField);
                if (payEnabledField != null) {
                    payEnabled = payEnabledField.get();
                } else {
                    payEnabled = false;
                }
                // As with the submit listener, the pay listener is retargeted only when the host
                // presenter changed or everything was invalidated.
                if ((dirtyFlags & 0x180L) != 0 && initFlowRechargePresenter != null) {
                    OnClickListenerImpl1 listener;
                    if (mInitFlowRechargePresenterOnPayClickAndroidViewViewOnClickListener == null) {
                        listener = new OnClickListenerImpl1();
                        mInitFlowRechargePresenterOnPayClickAndroidViewViewOnClickListener = listener;
                    } else {
                        listener = mInitFlowRechargePresenterOnPayClickAndroidViewViewOnClickListener;
                    }
                    payClickListener = listener.setValue(initFlowRechargePresenter);
                }
            }
        }
        int mboundView5Visibility;
        boolean depositLayoutVisible;
        int payVisibility;
        int stepFourIconRes;
        if ((dirtyFlags & 0x28000a00L) != 0) {
            // authStatus is read again because the first block leaves authState null on a
            // deposit-only change, when 0x142 is clear.
            if (formState != null) {
                authStateField = formState.authStatus;
            }
            updateRegistration(1, authStateField);
            if (authStateField != null) {
                authState = authStateField.get();
            }
            // Example with deposit 0.0 and authState equal to the havaauth text: mboundView5 is
            // VISIBLE, the pay button is VISIBLE, the deposit section is shown and step four uses
            // ic_current_progress. With any other auth state they become INVISIBLE, GONE, hidden
            // and ic_no_progress.
            if ((dirtyFlags & 0x200L) != 0) {
                boolean authedMboundView5 = mboundView5.getResources().getString(R.string.havaauth).equals(authState);
                if ((dirtyFlags & 0x200L) != 0) {
                    if (authedMboundView5) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                mboundView5Visibility = authedMboundView5 ? View.VISIBLE : View.INVISIBLE;
            } else {
                mboundView5Visibility = 0;
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                boolean authedMboundView10 = mboundView10.getResources().getString(R.string.havaauth).equals(authState);
                if ((dirtyFlags & 0x20000000L) != 0) {
                    if (authedMboundView10) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                payVisibility = authedMboundView10 ? View.VISIBLE : View.GONE;
            } else {
                payVisibility = 0;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                depositLayoutVisible = getRoot().getResources().getString(R.string.havaauth).equals(authState);
                if ((dirtyFlags & 0x800L) != 0) {
                    if (depositLayoutVisible) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                depositLayoutVisible = false;
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                boolean authedStepFourIcon = this.stepFourIcon.getResources().getString(R.string.havaauth).equals(authState);
                if ((dirtyFlags & 0x8000000L) != 0) {
                    if (authedStepFourIcon) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                stepFourIconRes = authedStepFourIcon ? R.drawable.ic_current_progress : R.drawable.ic_no_progress;
            } else {
                stepFourIconRes = 0;
            }
        } else {
            stepFourIconRes = 0;
            payVisibility = 0;
            depositLayoutVisible = false;
            mboundView5Visibility = 0;
        }
        // once the deposit is paid, the later steps show as completed
        if ((dirtyFlags & 0x14aL) != 0) {
            // Example: with deposit 25.0 the block above is skipped, so these assignments alone
            // decide the result: mboundView5 INVISIBLE, deposit section hidden, step four
            // ic_have_progress and pay button GONE, whatever the auth state.
            if (depositPaid) {
                mboundView5Visibility = View.INVISIBLE;
            }
            if (depositPaid) {
                depositLayoutVisible = false;
            }
            if (depositPaid) {
                stepFourIconRes = R.drawable.ic_have_progress;
            }
            if (depositPaid) {
                payVisibility = View.GONE;
            }
        } else {
            // These zero values are never applied, because the setters below that would use them
            // are gated on the same 0x14a mask.
            payVisibility = 0;
            stepFourIconRes = 0;
            depositLayoutVisible = false;
            mboundView5Visibility = 0;
        }
        // Each setter group is gated on the same mask as the values it uses, so views whose inputs
        // did not change keep their previous state.
        if ((dirtyFlags & 0x190L) != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.submitButton.setOnClickListener(submitClickListener);
            // The children receive the presenters here, and null is passed on when the host
            // presenter or the member it holds is absent.
            this.identityAuthLayout.setViewModel(initFlowIdentityViewModel);
            this.depositLayout.setModel(initFlowRechargePresenter);
            this.mboundView10.setOnClickListener(payClickListener);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            this.submitButton.setVisibility(submitVisibility);
            ViewHelper.setImageRes(this.stepThreeIcon, stepThreeIconRes);
            this.identityAuthLayout.setVisible(identityLayoutVisible);
            TextViewBindingAdapter.setText(this.mboundView1, title);
            ViewHelper.setImageRes(this.mboundView2, mboundView2Res);
            ViewHelper.setImageRes(this.mboundView3, mboundView3Res);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0x14aL) != 0) {
            ViewHelper.setImageRes(this.stepFourIcon, stepFourIconRes);
            this.depositLayout.setVisible(depositLayoutVisible);
            this.mboundView10.setVisibility(payVisibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.mboundView10.setEnabled(payEnabled);
        }
        // The children run after this binding has given them new models and visibility, so they
        // show the values set in this same pass.
        identityAuthLayout.executePendingBindings();
        depositLayout.executePendingBindings();
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The target is swapped on each rebind, and onClick calls onSubmitClick on whichever
         * target was set last.
         */
        private IdentityViewModel value;
        public OnClickListenerImpl setValue(IdentityViewModel value) {
            this.value = value;
            // Returning null for a null target lets the caller pass null to setOnClickListener,
            // which leaves the view with no click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSubmitClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        /**
         * Works like the submit listener, but forwards clicks to onPayClick on the recharge
         * presenter.
         */
        private RechargePresenter value;
        public OnClickListenerImpl1 setValue(RechargePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onPayClick(arg0); 
        }
    }
    public static FragmentUserInitFlowBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag set for fragment_userinitflow. Any other tag, or no tag at
        // all, throws before a binding is built.
        if (!"layout/fragment_userinitflow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserInitFlowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): initFlowModel.rechargePresenter.submitEnabled
        flag 1 (0x2L): userInfoModel.authStatus
        flag 2 (0x4L): identityAuthLayout
        flag 3 (0x8L): userInfoModel.deposit
        flag 4 (0x10L): initFlowModel.identityViewModel.imageFlags.enabled
        flag 5 (0x20L): depositLayout
        flag 6 (0x40L): userInfoModel
        flag 7 (0x80L): initFlowModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
