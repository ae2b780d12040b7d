/*
 * Binds the trade-records layout (tag layout/fragment_traderecords_0) to a TradeListViewModel,
 * giving its RecyclerView the view model's adapter and load-more command. Nothing is observed, so
 * dirty bits come only from setViewModel (0x1) and invalidateAll (0x2). executeBindings reapplies
 * both bindings whenever either bit is set.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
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
import com.lorravo.yuki.model2.TradeListViewModel;

public class TradeRecordsFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * app_bar and toolbar are found by id; emptyLayout and recyclerView come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public final AppBarLayout appBar;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    private final LinearLayout emptyLayout;

    private TradeListViewModel viewModel;

    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1L;

    public TradeRecordsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: no field of the view model is watched for changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[2];
        this.emptyLayout = (LinearLayout) bindings[0];
        this.emptyLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static TradeRecordsFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root from any other layout with a RuntimeException.
        if (!"layout/fragment_traderecords_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TradeRecordsFragmentBinding(bindingComponent, view);
    }

    public void setViewModel(TradeListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock, so a setViewModel during the pass queues another
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GuardedAction<java.lang.Integer> viewModelLoadMoreCommand = null;
        BaseFooterAdapter viewModelAdapter = null;
        TradeListViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model leaves both values null, and they are passed on as null.
            if (viewModel != null) {
                viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                viewModelAdapter = viewModel.adapter;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The load-more command and the adapter are set together in each pass, from the same
            // view model.
            ScrollLoader.bindLoadMore(this.recyclerView, viewModelLoadMoreCommand);
            ViewHelper.bindAdapter(this.recyclerView, viewModelAdapter);
        }
    }

    /**
     * Only BR.viewModel is handled; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((TradeListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x2 alone falls inside mask 0x3, so one pass reapplies both bindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
