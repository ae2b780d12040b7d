/*
 * Binds the deposit records list to a DepositRecordsViewModel by pushing the model's adapter and
 * load-more command onto the RecyclerView. No observable field is registered, so a rebind comes
 * only from setViewModel (bit 0x1) or invalidateAll (bit 0x2). executeBindings reads both values
 * under the same mask and hands them to the paging and adapter helpers.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;

public class DepositRecordsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final android.support.design.widget.AppBarLayout appBar;
    private final android.widget.LinearLayout rootLayout;

    private com.lorravo.yuki.model2.DepositRecordsViewModel mViewModel;

    static {
        // app_bar and toolbar have only ids, so they take slots 2 and 3 and keep their tags; slots
        // 0 and 1 are the tagged root and list.
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public DepositRecordsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields means nothing in the model is observed, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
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
        com.ethanhua.androidbase.adapter.BaseFooterAdapter viewModelAdapter = null;
        com.lorravo.yuki.model2.DepositRecordsViewModel viewModel = mViewModel;
        com.ethanhua.app.action.GuardedAction<java.lang.Integer> viewModelLoadMoreAction = null;

        // Either bit reads adapter and loadMoreCommand once. A later change to those fields on the
        // same model is not seen until setViewModel or invalidateAll runs again.
        if (((dirtyFlags & 0x3L) != 0)) {

            if (viewModel != null) {
                viewModelAdapter = viewModel.adapter;
                viewModelLoadMoreAction = viewModel.loadMoreCommand;
            }
        }
        // With a null model, both helpers get null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.ethanhua.app.paging.ScrollLoader.bindLoadMore(this.recyclerView, viewModelLoadMoreAction);
            com.lorravo.yuki.adapter.ViewHelper.bindAdapter(this.recyclerView, viewModelAdapter);
        }
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Sets 0x1 and schedules a rebind that pushes the new model's adapter and load-more command.
     */
    public void setViewModel(com.lorravo.yuki.model2.DepositRecordsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((com.lorravo.yuki.model2.DepositRecordsViewModel) variable);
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
        return false;
    }

    /**
     * Setting only 0x2 is enough, because the single mask 0x3 contains it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Throws a RuntimeException for any view not tagged layout/fragment_depositrecords_0.
     */
    public static DepositRecordsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_depositrecords_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DepositRecordsBinding(bindingComponent, view);
    }

    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v7.widget.Toolbar toolbar;
}
