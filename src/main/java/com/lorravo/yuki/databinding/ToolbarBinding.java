/*
 * Sets the title of a Toolbar that sits inside an AppBarLayout root. setTitle stores the string
 * and marks bit 0x1, invalidateAll marks bit 0x2, and both request a rebind. executeBindings
 * clears the bits under the object lock and applies the stored title if either bit was set.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the toolbar title. No observables are registered, so updates only come through setTitle
 * and invalidateAll.
 */
public class ToolbarBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final AppBarLayout appBar;
    public final Toolbar toolbar;
    private String title;
    private long mDirtyFlags = -1;

    public ToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable slots, so onFieldChange never receives a change to handle.
        super(bindingComponent, root, 0);
        // The bindings array has two entries: the AppBarLayout at 0 and the Toolbar at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[0];
        this.appBar.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the bits under the lock means a setTitle made during this pass marks 0x1
            // again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title is read after the bits are cleared, so a pass always applies the most recently
        // stored value.
        final String title = this.title;
        // 0x3 covers bit 0x2 from invalidateAll and bit 0x1 from setTitle.
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbar.setTitle(title);
        }
    }

    /**
     * setVariable does not route to this setter, so callers must call it directly.
     */
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of ORing it; the stored title is applied either way, because 0x3
            // matches both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
