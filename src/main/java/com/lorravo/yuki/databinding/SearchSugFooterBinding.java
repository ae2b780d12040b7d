/*
 * Makes the whole footer row clickable and forwards each click to onClearHistoryClick on the
 * ClearHistoryPresenter last given to setModel. There are no observable fields. Only the model bit
 * 0x1 and the invalidate-all bit 0x2 drive executeBindings, which gives the root either one reused
 * OnClickListenerImpl or null when no presenter is set.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public class SearchSugFooterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout root;
    // variables
    private com.lorravo.yuki.model2.ClearHistoryPresenter mModel;
    // listeners
    private OnClickListenerImpl mModelOnClearHistoryClickAndroidViewViewOnClickListener;
    // status bit flags
    private long mDirtyFlags = -1L;

    public SearchSugFooterBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots, so nothing calls onFieldChange with a field to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, which the 0x3 mask in executeBindings picks up.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
     * Only id 14 (the presenter) is accepted. Any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 14:
                setModel((com.lorravo.yuki.model2.ClearHistoryPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x1, so the next pass points the reused listener at the new presenter, or clears the
     * click listener if the new presenter is null.
     */
    public void setModel(com.lorravo.yuki.model2.ClearHistoryPresenter Model) {
        this.mModel = Model;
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
            // The mask is copied and cleared under the lock before the listener is built.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lorravo.yuki.model2.ClearHistoryPresenter Model = mModel;
        android.view.View.OnClickListener modelOnClearHistoryClickAndroidViewViewOnClickListener = null;

        // 0x3 means either a new model or invalidate-all.
        if ((dirtyFlags & 0x3L) != 0) {


            // Only one OnClickListenerImpl is ever created; later passes just swap its presenter
            // through setValue. For a null presenter this branch is skipped, the local stays null,
            // and the root's click listener is removed. For example, setModel(null) gives mask 0x1
            // and the listener is cleared.
            if (Model != null) {
                // read model::onClearHistoryClick
                modelOnClearHistoryClickAndroidViewViewOnClickListener = (((mModelOnClearHistoryClickAndroidViewViewOnClickListener == null) ? (mModelOnClearHistoryClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnClearHistoryClickAndroidViewViewOnClickListener).setValue(Model));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // View.setOnClickListener makes the root clickable when a non-null listener is given.
            this.root.setOnClickListener(modelOnClearHistoryClickAndroidViewViewOnClickListener);
        }
    }

    public static SearchSugFooterBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_searchsug_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchSugFooterBinding(bindingComponent, view);
    }

    /**
     * Holds one presenter and forwards clicks to it, which lets a single instance be reused across
     * model changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.lorravo.yuki.model2.ClearHistoryPresenter value;

        public OnClickListenerImpl setValue(com.lorravo.yuki.model2.ClearHistoryPresenter value) {
            this.value = value;
            // Returning null for a null presenter means callers get no listener rather than one
            // whose onClick would call through null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls the presenter stored by the most recent setValue, passing the clicked root
            // view.
            this.value.onClearHistoryClick(arg0);
        }
    }
}
