/*
 * Wraps the root view of the bike code entry layout and exposes its toolbar, scroll view, password
 * grid, tip text and submit button as fields for the owning screen. bind() accepts only a root
 * tagged with this layout's marker. The constructor fills the fields from mapBindings and then
 * calls invalidateAll(), which schedules a rebind.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.model2.BikeUnlockViewModel;
import com.lorravo.yuki.widget.GridPasswordView;

/**
 * Only looks up the unlock-code views; nothing is bound from a model, so executeBindings() just
 * clears the flags.
 */
public class InputBikeCodeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five of the six slots come from ids here; only slot 0, the root, is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.pswView, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.btn_submit, 5);
    }

    /**
     * Kept so hasPendingBindings() and invalidateAll() behave like the other bindings even though
     * executeBindings() applies nothing.
     */
    private long mDirtyFlags = -1L;

    public final Button submitButton;
    private final RelativeLayout rootLayout;
    public final GridPasswordView passwordView;
    public final ScrollView scrollView;
    public final Toolbar toolbar;
    public final TextView tipText;

    public InputBikeCodeBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Six slots: 0 is the root layout and 1 to 5 are the id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root has its binding tag cleared, since every other view here is found by id.
        this.rootLayout.setTag(null);
        this.passwordView = (GridPasswordView) bindings[3];
        this.scrollView = (ScrollView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.tipText = (TextView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    public static InputBikeCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root's tag is not this layout's marker, naming the tag it found.
        if (!"layout/fragment_inputbikecode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InputBikeCodeBinding(bindingComponent, view);
    }

    // The layout binds nothing from the view model.
    public void setViewModel(BikeUnlockViewModel viewModel) {}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags is the whole effect, so hasPendingBindings() returns false
        // after a rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                // Returns true for the view model id even though setViewModel() keeps nothing, so
                // callers see the variable as accepted.
                setViewModel((BikeUnlockViewModel) variable);
                break;
            default:
                // Any other id is reported as not set.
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
            // Assigns 0x2, so hasPendingBindings() is true until the scheduled executeBindings()
            // clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
