/*
 * Binds a view tagged as the dialog_no_point layout to two fields: its root LinearLayout and the
 * TextView with id tv_find. The layout has no variables or observables. setVariable therefore
 * returns false, onFieldChange ignores every change, and executeBindings only clears the dirty
 * flag. hasPendingBindings reports true from construction until the first executeBindings.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorravo.yuki.R;

public class DialogNoPointBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the tv_find id to slot 1 of the array that mapBindings fills. Slot 0 is the root
        // LinearLayout, which is why a size of 2 is passed in the constructor.
        sViewsWithIds.put(R.id.tv_find, 1);
    }
    // views
    public final android.widget.TextView tvFind;
    private final android.widget.LinearLayout container;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 1, which still
     * counts as pending until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public DialogNoPointBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = ((android.widget.LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.tvFind = ((android.widget.TextView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }
    public static DialogNoPointBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_no_point_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogNoPointBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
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

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
