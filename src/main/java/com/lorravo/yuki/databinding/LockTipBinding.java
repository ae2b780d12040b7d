/*
 * Shows a lock hint on tvLockTip, built from a string resource followed by a RentViewModel's
 * lockPassword, and refreshes it when the view model is replaced or lockPassword changes. Setters
 * and onFieldChange only set bits in mDirtyFlags and request a rebind; executeBindings takes and
 * clears them and rebuilds the text when any of the three bits is set.
 */
package com.lorravo.yuki.databinding;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;

public class LockTipBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tvKnow is found by its id, at index 2 of the bindings array, so its tag is not cleared
        // and no value is bound to it; callers reach it through the public field.
        sViewsWithIds.put(R.id.tv_know, 2);
    }
    private final android.widget.LinearLayout container;
    private final android.widget.TextView tvLockTip;
    public final android.widget.TextView tvKnow;
    private com.lorravo.yuki.model2.RentViewModel mViewModel;

    private long mDirtyFlags = -1;
    public LockTipBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observed slot, 0, used for lockPassword.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.tvLockTip = (android.widget.TextView) bindings[1];
        this.tvLockTip.setTag(null);
        this.tvKnow = (android.widget.TextView) bindings[2];

        setRootTag(root);
        // invalidateAll sets 0x4 and schedules the first pass so the hint is filled at once.
        invalidateAll();
    }
    public static LockTipBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/layout_lock_tip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LockTipBinding(bindingComponent, view);
    }




    /**
     * Value changes arrive with field id 0 and set 0x1; other ids return false.
     */
    private boolean onChangeViewModelLockPassword(android.databinding.ObservableField<java.lang.String> ViewModellockPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x2, which falls in the same 0x7 mask as the other bits, so a new view model rebuilds
     * the hint in full.
     */
    public void setViewModel(com.lorravo.yuki.model2.RentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLockPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and reset under the lock so bits set during the pass survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModel.lockPassword
        android.databinding.ObservableField<java.lang.String> currentViewModelLockPassword = null;
        // field currentViewModel
        com.lorravo.yuki.model2.RentViewModel currentViewModel = mViewModel;
        // tvLockTip.getResources().getString(R.string.pre_lockps) + lockPass
        java.lang.String tvLockTipGetResourcesGetStringPreLockpsLockPass = null;
        // field currentViewModel.lockPassword.get()
        java.lang.String currentViewModelLockPasswordGet = null;

        // 0x7 covers lockPassword (0x1), viewModel (0x2) and full refresh (0x4); any of them
        // re-registers slot 0 on the current lockPassword field and rebuilds the text. Example:
        // the prefix resource and a password of 1234 give the prefix directly followed by 1234,
        // with no separator added here.
        if ((dirtyFlags & 0x7L) != 0) {

                if (currentViewModel != null) {
                    // read currentViewModel.lockPassword
                    currentViewModelLockPassword = currentViewModel.lockPassword;
                }
            updateRegistration(0, currentViewModelLockPassword);


            if (currentViewModelLockPassword != null) {
                // read currentViewModel.lockPassword.get()
                currentViewModelLockPasswordGet = currentViewModelLockPassword.get();
            }

                // read tvLockTip.getResources().getString(R.string.pre_lockps) + lockPass
                tvLockTipGetResourcesGetStringPreLockpsLockPass = tvLockTip.getResources().getString(R.string.pre_lockps) + currentViewModelLockPasswordGet;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLockTip, tvLockTipGetResourcesGetStringPreLockpsLockPass);
        }
    }

    /**
     * Accepts only the viewModel variable; other ids return false and change nothing. A value that
     * isn't a RentViewModel throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((com.lorravo.yuki.model2.RentViewModel) variable);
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
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone suffices since the only mask tested, 0x7, contains it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.lockPassword
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
