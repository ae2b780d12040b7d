/*
 * Binds a withdraw screen's root view to a WithdrawViewModel and wires a button and a text view to
 * the model's withdraw and records click handlers. The constructor looks up the views through
 * mapBindings and ends with invalidateAll(), which schedules the first executeBindings().
 * setViewModel() and invalidateAll() set bits in mDirtyFlags under the instance lock.
 * executeBindings() takes and clears those bits under the same lock and reapplies the listeners
 * when bit 0x1 (new model) or bit 0x2 (full rebind) is set. The two listener objects are created
 * once and then reused, pointed at the current model on each rebind.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.model2.WithdrawViewModel;

public class DepositWithdrawBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by resource id and stored at the given slots of the bindings
     * array; the other slots, 0 to 2, hold views the layout tagged for binding.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    private WithdrawViewModel viewModel;
    private WithdrawClickListener viewModelOnWithdrawClickAndroidViewViewOnClickListener;
    private RecordsClickListener viewModelOnRecordsClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings() is true before the first rebind; the
     * constructor's invalidateAll() then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public final AppBarLayout appBar;
    public final Button button;
    private final RelativeLayout container;
    private final TextView textView;
    public final Toolbar toolbar;

    public DepositWithdrawBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Five slots cover indexes 0 to 4, and slots 3 and 4 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[3];
        this.button = (Button) bindings[2];
        // Tagged views have their binding tag cleared once they are captured; the app bar and
        // toolbar are found by id and keep theirs.
        this.button.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    public static DepositWithdrawBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker and reports the tag it found.
        if (!"layout/fragment_depositwithdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DepositWithdrawBinding(bindingComponent, view);
    }

    public void setViewModel(WithdrawViewModel viewModel) {
        this.viewModel = viewModel;
        // The flag is set under the lock because executeBindings() reads and clears mDirtyFlags
        // under the same monitor.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final WithdrawViewModel viewModel = this.viewModel;
        // These locals stay null when the model is null, so the setOnClickListener calls below
        // remove any earlier handlers.
        WithdrawClickListener viewModelOnWithdrawClickAndroidViewViewOnClickListener_viewModel = null;
        RecordsClickListener viewModelOnRecordsClickAndroidViewViewOnClickListener_viewModel = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // The cached listener fields are created on first use and then only re-pointed
                // with setValue(), so repeated rebinds allocate no new listeners.
                if (viewModel != null) {
                    // read viewModel::onWithdrawClick
                    viewModelOnWithdrawClickAndroidViewViewOnClickListener_viewModel = (((viewModelOnWithdrawClickAndroidViewViewOnClickListener == null) ? (viewModelOnWithdrawClickAndroidViewViewOnClickListener = new WithdrawClickListener()) : viewModelOnWithdrawClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onRecordsClick
                    viewModelOnRecordsClickAndroidViewViewOnClickListener_viewModel = (((viewModelOnRecordsClickAndroidViewViewOnClickListener == null) ? (viewModelOnRecordsClickAndroidViewViewOnClickListener = new RecordsClickListener()) : viewModelOnRecordsClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setOnClickListener(viewModelOnWithdrawClickAndroidViewViewOnClickListener_viewModel);
            this.textView.setOnClickListener(viewModelOnRecordsClickAndroidViewViewOnClickListener_viewModel);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any other id returns false, and a value of the wrong type fails the cast with a
            // ClassCastException.
            case BR.viewModel:
                setViewModel((WithdrawViewModel) variable);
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
            // Assigns rather than ORs, which drops a pending 0x1; 0x2 alone still passes the 0x3
            // mask, so a new model is still applied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public static class RecordsClickListener implements View.OnClickListener{
        private WithdrawViewModel viewModel;
        /**
         * Returns null for a null model, so a null model leaves the view with no click listener at
         * all.
         */
        public RecordsClickListener setValue(WithdrawViewModel viewModel) {
            this.viewModel = viewModel; return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click and the clicked view to the model captured by the last
            // setValue().
            this.viewModel.onRecordsClick(arg0);
        }
    }
    public static class WithdrawClickListener implements View.OnClickListener{
        private WithdrawViewModel viewModel;
        public WithdrawClickListener setValue(WithdrawViewModel viewModel) {
            this.viewModel = viewModel; return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onWithdrawClick(arg0);
        }
    }
}
