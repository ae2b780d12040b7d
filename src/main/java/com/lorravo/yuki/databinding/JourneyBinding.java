/*
 * Binds a rent orders list screen to a RentOrdersViewModel. The SwipeRefreshLayout receives the
 * model's refresh action and refreshing state, and the RecyclerView receives its adapter and
 * load-more action. One observable field, refreshing, is registered under local id 0 and marks bit
 * 0x1 when it changes; setViewModel() marks 0x2 and invalidateAll() assigns 0x4. executeBindings()
 * re-reads the refreshing value for any of these bits but rebinds the actions and adapter only for
 * 0x2 or 0x4, so a refreshing toggle updates only the spinner.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ethanhua.androidbase.adapter.BaseFooterAdapter;
import com.ethanhua.app.action.GuardedAction;
import com.ethanhua.app.paging.ScrollLoader;
import com.ethanhua.app.refresh.SwipeRefreshBinder;
import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.adapter.ViewHelper;
import com.lorravo.yuki.model2.RentOrdersViewModel;

public class JourneyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 are found by id; slots 0 to 2 are tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_avatar_crop, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.layout_title, 5);
    }

    private RentOrdersViewModel viewModel;
    /**
     * All bits set at start, so hasPendingBindings() reports pending work right after construction.
     */
    private long mDirtyFlags = -1L;

    public final ImageView avatarCrop;
    public final LinearLayout titleLayout;
    private final LinearLayout rootLayout;
    private final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public JourneyBinding(DataBindingComponent bindingComponent, View view) {
        // The 1 reserves one observable slot, used for the refreshing field under local id 0.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.avatarCrop = (ImageView) bindings[3];
        this.titleLayout = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        this.swipeRefresh.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    public static JourneyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_journey_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JourneyBinding(bindingComponent, view);
    }

    /**
     * fieldId 0 is the whole-value change; only that case marks 0x1, so the spinner state is
     * re-read.
     */
    private boolean onChangeViewModelRefreshing(ObservableBoolean ViewModelRefreshing, int fieldId) {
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

    public void setViewModel(RentOrdersViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 passes both the 0x7 and 0x6 masks, so a new model re-reads the refreshing state
            // and rebinds the actions and adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        ObservableBoolean viewModelRefreshing = null;
        BaseFooterAdapter viewModelAdapter = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so all reads in this pass see the same model.
        RentOrdersViewModel viewModel = this.viewModel;
        GuardedAction<Integer> viewModelLoadMoreAction;
        GuardedAction viewModelRefreshAction;
        boolean viewModelRefreshingValue;

        if ((dirtyFlags & 0x7L) != 0) {
            // When only 0x1 is set, or the model is null, the actions and adapter stay null; with
            // only 0x1 they are not applied, because the 0x6 block below is skipped.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.refreshCommand
                viewModelRefreshAction = viewModel.refreshCommand;
                // read viewModel.loadMoreCommand
                viewModelLoadMoreAction = viewModel.loadMoreCommand;
                // read viewModel.adapter
                viewModelAdapter = viewModel.adapter;
            } else {
                viewModelAdapter = null;
                viewModelLoadMoreAction = null;
                viewModelRefreshAction = null;
            }
            if (viewModel != null) {
                // read viewModel.refreshing
                viewModelRefreshing = viewModel.refreshing;
            }
            // Re-registering on each pass moves the listener to the current model's refreshing
            // field, or removes it when the model is null.
            updateRegistration(0, viewModelRefreshing);
            if (viewModelRefreshing != null) {
                viewModelRefreshingValue = viewModelRefreshing.get();
            } else {
                // A null model or a null field reads as not refreshing.
                viewModelRefreshingValue = false;
            }
        } else {
            viewModelLoadMoreAction = null;
            viewModelRefreshAction = null;
            viewModelRefreshingValue = false;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: setting refreshing to true marks 0x1, so this call shows the spinner while
            // the 0x6 block is skipped.
            this.swipeRefresh.setRefreshing(viewModelRefreshingValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null model all three calls receive null.
            SwipeRefreshBinder.bindRefresh(this.swipeRefresh, viewModelRefreshAction);
            ScrollLoader.bindLoadMore(this.recyclerView, viewModelLoadMoreAction);
            ViewHelper.bindAdapter(this.recyclerView, viewModelAdapter);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                // Any other id returns false, and a value of the wrong type fails the cast.
                setViewModel((RentOrdersViewModel) variable);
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
            // Assigns 0x4, which passes both the 0x7 and 0x6 masks, so every value is re-read and
            // applied.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
