/*
 * Binds the load_error layout, wiring retryButton clicks to LoadStateViewModel.onRetryClick. There
 * are no observable fields, so only setViewModel (bit 0x1) or invalidateAll (0x2) leads to work in
 * executeBindings. That method reuses a single ErrorClickListener, points it at the current view
 * model, and clears the button's listener when the view model is null.
 */
package com.ethanhua.androidbase.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ethanhua.androidbase.viewmodel.LoadStateViewModel;
import com.lorravo.yuki.R;

public class LoadErrorBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // textView1 has no binding expression and is found by id, not tag. It lands in slot 2,
        // which the constructor exposes as messageText.
        sViewsWithIds.put(R.id.textView1, 2);
    }

    public final TextView messageText;
    // views
    public final TextView retryButton;
    private LoadStateViewModel viewModel;
    private final LinearLayout rootLayout;
    private ErrorClickListener callback1;

    private long dirtyFlags = 0xffffffffffffffffL;

    public LoadErrorBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, so onFieldChange is never given anything to handle.
        super(bindingComponent, root, 0);
        // Three slots: 0 root, 1 retry button from its tag, 2 message text from the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.retryButton = (TextView) bindings[1];
        this.retryButton.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public static LoadErrorBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/load_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoadErrorBinding(bindingComponent, view);
    }

    public void setViewModel(LoadStateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 8 matches the id handled in setVariable.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8:
                setViewModel((LoadStateViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LoadStateViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelOnRetryClickAndroidViewViewOnClickListener = null;
        // The 0x3 mask covers both the new-view-model and invalidate bits. With a null view model
        // the listener stays null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {

            if (callback1 == null) {
                // Created once and reused on later rebinds. Only its target view model changes.
                callback1 = new ErrorClickListener();
            }
            viewModelOnRetryClickAndroidViewViewOnClickListener = callback1.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null removes any earlier listener, so the button stops forwarding clicks
            // when the view model is cleared.
            this.retryButton.setOnClickListener(viewModelOnRetryClickAndroidViewViewOnClickListener);
        }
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public static class ErrorClickListener implements android.view.View.OnClickListener {
        private LoadStateViewModel viewModel;

        public ErrorClickListener setViewModel(LoadStateViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null view model, so the view receives no listener instead of one
            // that would dereference null.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards to whichever view model was set last.
            viewModel.onRetryClick(view);
        }
    }
}
