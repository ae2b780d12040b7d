/*
 * Binds an expired coupon list screen to a CouponsViewModel by handing the model's adapter and
 * load-more action to the RecyclerView. Bit 0x1 marks a new model and bit 0x2 a full rebind.
 * executeBindings() takes both bits under the instance lock and, when either is set, calls
 * ScrollLoader.bindLoadMore and ViewHelper.bindAdapter. onFieldChange always returns false and no
 * observable field is registered, so a rebind follows only setViewModel() or invalidateAll().
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ethanhua.androidbase.adapter.BaseFooterAdapter;
import com.ethanhua.app.action.GuardedAction;
import com.ethanhua.app.paging.ScrollLoader;
import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.adapter.ViewHelper;
import com.lorravo.yuki.model2.CouponsViewModel;

public class ExpiredCouponBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar is found by id, at slot 2; slots 0 and 1 are tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    private CouponsViewModel viewModel;
    /**
     * All bits set at start, so hasPendingBindings() reports pending work right after construction.
     */
    private long mDirtyFlags = -1L;

    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ExpiredCouponBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Three slots: 0 the root container, 1 the RecyclerView, 2 the toolbar.
        final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    public static ExpiredCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_expired_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExpiredCouponBinding(bindingComponent, view);
    }

    public void setViewModel(CouponsViewModel viewModel) {
        this.viewModel = viewModel;
        // Set under the same lock that executeBindings() uses to read and clear mDirtyFlags, so
        // the bit cannot be lost between that read and the clear.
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
        // The field is read once into a local, so both reads below see the same model even if
        // setViewModel() runs during this pass.
        final CouponsViewModel viewModel = this.viewModel;
        GuardedAction<Integer> viewModelLoadMoreAction = null;
        BaseFooterAdapter viewModelAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadMoreCommand
                    viewModelLoadMoreAction = viewModel.loadMoreCommand;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                }
        }
        // With a null model both values stay null and are still passed on, so the list receives a
        // null adapter and a null load-more action.
        if ((dirtyFlags & 0x3L) != 0) {
            ScrollLoader.bindLoadMore(this.recyclerView, viewModelLoadMoreAction);
            ViewHelper.bindAdapter(this.recyclerView, viewModelAdapter);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                // Any other id returns false, and a value of the wrong type fails the cast.
                setViewModel((CouponsViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from a setViewModel() or invalidateAll() until the next executeBindings()
            // clears the flags.
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 0x2 is enough to satisfy the 0x3 mask in
            // executeBindings().
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
