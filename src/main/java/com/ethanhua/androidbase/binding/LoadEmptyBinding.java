/*
 * Binds the load_empty layout, putting LoadStateViewModel.emptyText into messageText. setViewModel
 * or an emptyText change sets dirty bits and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, re-registers the observer on the current emptyText field and
 * pushes its value into the TextView. Bit 0x1 means emptyText changed, 0x2 a new view model, and
 * 0x4 invalidate-all.
 */
package com.ethanhua.androidbase.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ethanhua.androidbase.viewmodel.LoadStateViewModel;

public class LoadEmptyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView messageText;
    private LoadStateViewModel viewModel;
    // views
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces this with 0x4.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public LoadEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, local field id 0, which executeBindings fills with
        // emptyText.
        super(bindingComponent, root, 1);
        // Two binding slots come from the layout tags: index 0 is the root and index 1 is the
        // message text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public static LoadEmptyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from load_empty carries this tag. Any other view is rejected before
        // its children are cast.
        if (!"layout/load_empty_0".equals(view.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        }
        return new LoadEmptyBinding(bindingComponent, view);
    }

    /**
     * fieldId 0 means the whole observable changed. Any other id is ignored and reported as
     * unhandled by returning false.
     */
    private boolean onChangeMessage(ObservableField<String> viewModelEmptyText, int fieldId) {
        switch (fieldId) {
            // the observable as a whole changed
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(LoadStateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 8 is the same variable id that setVariable routes to this method.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8:
                // A variable of another type under id 8 throws ClassCastException here.
                setViewModel((LoadStateViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMessage((ObservableField<String>) object, fieldId);
        }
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
        String viewModelEmptyText = null;
        // 0x7 covers all three bits, so emptyText is reread whenever anything is dirty.
        if ((dirtyFlags & 0x7L) != 0) {

            // read viewModel.emptyText
            ObservableField<String> viewModelEmptyText1 = null;
            if (viewModel != null) {
                viewModelEmptyText1 = viewModel.emptyText;
            }
            // Moves the slot-0 observer onto the current field, or drops it when there is no view
            // model, so a replaced view model stops triggering rebinds.
            updateRegistration(0, viewModelEmptyText1);

            if (viewModelEmptyText1 != null) {
                // read viewModel.emptyText.get()
                viewModelEmptyText = viewModelEmptyText1.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no field, the text is set to null.
            TextViewBindingAdapter.setText(this.messageText, viewModelEmptyText);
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
            // Assigns rather than ORs. Nothing is lost, because 0x4 lies inside the 0x7 mask that
            // gates every update.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
