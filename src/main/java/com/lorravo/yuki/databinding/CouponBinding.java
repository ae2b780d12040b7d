/*
 * Binds a coupon list screen to a CouponsPresenter by pushing the presenter's adapter and
 * load-more command onto the RecyclerView. It registers no observable fields, so nothing inside
 * the presenter starts a rebind by itself. Only setViewModel (bit 0x1) and invalidateAll (bit 0x2)
 * do.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;

public class CouponBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final android.widget.LinearLayout mRootLayout;

    private com.lorravo.yuki.model2.CouponsPresenter mViewModel;

    static {
        // The toolbar has only an id, so it goes to slot 2 and keeps its tag; slots 0 and 1 are
        // the tagged root and list.
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public CouponBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
		}
        com.ethanhua.androidbase.adapter.BaseFooterAdapter viewModelAdapter = null;
        com.ethanhua.app.action.GuardedAction<java.lang.Integer> viewModelLoadMoreAction = null;
        com.lorravo.yuki.model2.CouponsPresenter viewModel = mViewModel;

        // 0x3 is setViewModel's 0x1 or invalidate's 0x2. Either one reads both values once, so a
        // later change to presenter.adapter goes unseen until setViewModel runs again.
        if (((dirtyFlags & 0x3L) != 0)) {

                if (viewModel != null) {
                    viewModelAdapter = viewModel.adapter;
                    viewModelLoadMoreAction = viewModel.loadMoreCommand;
                }
        }
        // With a null presenter, both helpers get null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.ethanhua.app.paging.ScrollLoader.bindLoadMore(this.recyclerView, viewModelLoadMoreAction);
            com.lorravo.yuki.adapter.ViewHelper.bindAdapter(this.recyclerView, viewModelAdapter);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public void setViewModel(com.lorravo.yuki.model2.CouponsPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((com.lorravo.yuki.model2.CouponsPresenter) variable);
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

    /**
     * Setting only 0x2 is enough, because 0x3, the only mask executeBindings tests, contains it.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * Throws a RuntimeException for any view not tagged layout/fragment_coupon_0.
     */
    public static CouponBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponBinding(bindingComponent, view);
    }
}
