/*
 * Binds the deposit recharge screen to a RechargePresenter and runs an included
 * layout_depositrecharge binding from the same presenter. setViewModel sets 0x4, a submitEnabled
 * notice sets 0x1 and invalidateAll sets 0x8. executeBindings reads the handlers and submitEnabled
 * and updates the submit button and title. It then hands the presenter to the included binding and
 * runs that binding's pending work in the same pass. invalidateAll and hasPendingBindings both
 * reach into the included binding, so parent and child are refreshed and checked together.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;

public class DepositRechargeFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    public final com.lorravo.yuki.databinding.DepositRechargeBinding includedLayout;
    public final android.support.design.widget.AppBarLayout appBarLayout;
    private final android.widget.TextView titleText;
    private final android.widget.RelativeLayout container;
    private final android.widget.Button submitButton;

    private com.lorravo.yuki.model2.RechargePresenter mViewModel;

    static {
        // There are seven view slots. The include is declared on slot 1, contentLayout, and its
        // binding for layout_depositrecharge goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] { "layout_depositrecharge" }, new int[] { 4 },
                new int[] { R.layout.layout_depositrecharge });
        sViewsWithIds = new SparseIntArray();
        // appbar and toolbar have ids but no expressions, so they take slots 5 and 6 and keep
        // their tags.
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    public DepositRechargeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Two local fields: slot 0 is submitEnabled and slot 1 is the included binding, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[5];
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.includedLayout = (com.lorravo.yuki.databinding.DepositRechargeBinding) bindings[4];
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.submitButton = (android.widget.Button) bindings[3];
        this.submitButton.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[6];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Kept across passes and pointed at the current presenter by init. The records listener serves
     * titleText and the pay listener serves submitButton.
     */
    private OnClickListenerImpl1 mViewModelOnRecordsClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelOnPayClickAndroidViewViewOnClickListener;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the field read as viewModel.submitEnabled in executeBindings, so its
                // bit 0x1 refreshes the submit button's enabled state.
                return onChangeViewModelPayEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeIncludedLayout((com.lorravo.yuki.databinding.DepositRechargeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPayEnabled(android.databinding.ObservableBoolean ViewModelPayEnabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2, which is in none of executeBindings' masks. A pass it causes therefore only
     * reaches the final executePendingBindings call on the included binding.
     */
    private boolean onChangeIncludedLayout(DepositRechargeBinding IncludedLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelPayEnabled = null;
        boolean viewModelPayEnabledGet = false;
        OnClickListenerImpl viewModelOnPayClickAndroidViewViewOnClickListener = null;
        com.lorravo.yuki.model2.RechargePresenter viewModel = mViewModel;
        OnClickListenerImpl1 viewModelOnRecordsClickAndroidViewViewOnClickListener = null;

        // 0xd is 0x1, 0x4 and 0x8 together; 0x2 alone skips all the reads.
        if (((dirtyFlags & 0xdL) != 0)) {

            // The handlers depend only on which presenter is set, so 0xc (new presenter or
            // invalidate) is enough to refresh them. A submitEnabled change alone keeps the
            // current ones.
            if (((dirtyFlags & 0xcL) != 0)) {

                if (viewModel != null) {
                    // read viewModel::onRecordsClick
                    viewModelOnRecordsClickAndroidViewViewOnClickListener = (((mViewModelOnRecordsClickAndroidViewViewOnClickListener == null) ? (mViewModelOnRecordsClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnRecordsClickAndroidViewViewOnClickListener).init(viewModel));
                    // read viewModel::onPayClick
                    viewModelOnPayClickAndroidViewViewOnClickListener = (((mViewModelOnPayClickAndroidViewViewOnClickListener == null) ? (mViewModelOnPayClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnPayClickAndroidViewViewOnClickListener).init(viewModel));
                }
            }

            if (viewModel != null) {
                // read viewModel.submitEnabled
                viewModelPayEnabled = viewModel.submitEnabled;
            }
            // Re-registered on every pass that gets here, so a replaced model's old submitEnabled
            // stops notifying this binding.
            updateRegistration(0, viewModelPayEnabled);


            if (viewModelPayEnabled != null) {
                // read viewModel.submitEnabled.get()
                viewModelPayEnabledGet = viewModelPayEnabled.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.submitButton.setEnabled(viewModelPayEnabledGet);
        }
        // A null presenter is passed on to setModel as well, and titleText and submitButton then
        // get null listeners.
        if ((dirtyFlags & 0xcL) != 0) {
            this.includedLayout.setModel(viewModel);
            this.titleText.setOnClickListener(viewModelOnRecordsClickAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(viewModelOnPayClickAndroidViewViewOnClickListener);
        }
        // Only a full invalidate forces the included layout visible; setViewModel leaves its
        // visibility as it is.
        if ((dirtyFlags & 0x8L) != 0) {
            this.includedLayout.setVisible(true);
        }
        // Runs outside any mask, so the included binding applies the model just set, and its own
        // pending changes, in this same pass.
        this.includedLayout.executePendingBindings();
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.lorravo.yuki.model2.RechargePresenter viewModel;

        public OnClickListenerImpl init(com.lorravo.yuki.model2.RechargePresenter value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onPayClick(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.lorravo.yuki.model2.RechargePresenter viewModel;

        public OnClickListenerImpl1 init(com.lorravo.yuki.model2.RechargePresenter value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onRecordsClick(arg0);
        }
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Marks bit 0x4, which re-reads the handlers, the included model and submitEnabled.
     */
    public void setViewModel(com.lorravo.yuki.model2.RechargePresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((com.lorravo.yuki.model2.RechargePresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the included binding still has work, even when no bit
        // is set here.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidates the child too, so both bindings refresh everything on the next pass.
        includedLayout.invalidateAll();
        requestRebind();
    }

    public static DepositRechargeFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any view not tagged layout/fragment_depositrecharge_0.
        if (!"layout/fragment_depositrecharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DepositRechargeFragmentBinding(bindingComponent, view);
    }

    public final android.support.v7.widget.Toolbar toolbar;
    private final android.widget.LinearLayout contentLayout;
}
