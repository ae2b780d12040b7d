/*
 * Binds a report item to a row with a checkbox, a text view and a clickable container, two-way for
 * the checkbox. Changes to the item's selected and text observables, a new item from setItem, and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views whose mask they hit. The bits are 1 for
 * selected, 2 for text, 4 for a new item and 8 for a full rebind. Ticking the checkbox runs
 * checkedListener, which writes into item.selected, and that change comes back as bit 1, so the
 * checkbox is set again from the model.
 */
package com.lorravo.yuki.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravo.yuki.model2.ReportItemViewModel;

import com.lorravo.yuki.BR;

public class IssueItemCheckboxBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final CheckBox checkBox;
    // Writes the checkbox state back into the item's selected flag
    private android.databinding.InverseBindingListener checkedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean result = IssueItemCheckboxBinding.this.checkBox.isChecked();
            ReportItemViewModel item = IssueItemCheckboxBinding.this.item;
            if (item != null) {
                android.databinding.ObservableBoolean selected = item.selected;
                if (selected != null) {
                    selected.set(result);
                }
            }
        }
    };
    /**
     * It is created on first need and then reused; each item change re-points it with attach
     * instead of allocating a new listener.
     */
    private IssueItemCheckboxBinding.CheckboxClickListener clickListener;
    private final RelativeLayout container;
    private ReportItemViewModel item;
    /**
     * Holds the pending change bits. It is guarded by synchronized(this) because bits can be set
     * while a binding pass reads and clears them.
     */
    private long mDirtyFlags;
    public final TextView text;

    public IssueItemCheckboxBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observable slots: slot 0 for item.selected and slot 1 for item.text,
        // matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Collects the 3 tagged views of the layout: index 0 is the container, 1 the text and 2
        // the checkbox.
        Object[] bindings = mapBindings(bindingComponent, root, 3, IssueItemCheckboxBinding.sIncludes, IssueItemCheckboxBinding.sViewsWithIds);
        this.checkBox = (CheckBox) bindings[2];
        this.checkBox.setTag((Object) null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag((Object) null);
        this.text = (TextView) bindings[1];
        this.text.setTag((Object) null);
        // The root is passed here before invalidateAll, which then schedules the first binding
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only a root view that carries the tag of the issue_item_checkbox layout. Any other
     * tag, including null, throws a RuntimeException that names the tag.
     */
    public static IssueItemCheckboxBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/issue_item_checkbox_0".equals(view.getTag())) {
            return new IssueItemCheckboxBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Reached through onFieldChange for slot 0. A whole-value change (fieldId 0) sets bit 1 and
     * returns true so a rebind is scheduled; other field ids are ignored.
     */
    private boolean onChangeChecked(android.databinding.ObservableBoolean checked, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Works like onChangeChecked for slot 1, but sets bit 2 so only the text view is refreshed.
     */
    private boolean onChangeText(android.databinding.ObservableField<String> text, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0 routes to the selected
        // handler and 1 to the text handler.
        switch (localFieldId) {
            case 0:
                return onChangeChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeText((android.databinding.ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 4 makes the next pass re-read selected and text from the new item, move both
     * registrations to its observables and re-attach the click listener. Passing null unchecks the
     * checkbox, clears the text and removes the click listener.
     */
    public void setItem(ReportItemViewModel item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 4;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String textGet = null;
        IssueItemCheckboxBinding.CheckboxClickListener clickListenerJavaLangObjectNullItem = null;
        long dirtyFlags = 0;
        boolean checkedGet = false;
        // Takes a snapshot and clears it under the lock, so bits set while the views are being
        // updated stay for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReportItemViewModel item = this.item;
        android.databinding.ObservableBoolean checked = null;
        android.databinding.ObservableField<String> text = null;
        // 15 is the union of all four bits. For example, a selected change alone gives dirtyFlags
        // 1, which hits mask 13 but not 14 or 12, so only the checkbox is rebound.
        if ((15 & dirtyFlags) != 0) {
            if ((13 & dirtyFlags) != 0) {
                if (item != null) {
                    checked = item.selected;
                }
                // Moves slot 0 to the current observable. With a null item this drops the old
                // registration, and checkedGet stays false.
                updateRegistration(0, checked);
                checkedGet = checked != null ? checked.get() : false;
            }
            if ((14 & dirtyFlags) != 0) {
                if (item != null) {
                    text = item.text;
                }
                updateRegistration(1, text);
                if (text != null) {
                    textGet = text.get();
                }
            }
            // The listener is attached only for a non-null item; otherwise the local stays null
            // and the container's click listener is removed below.
            if ((12 & dirtyFlags) != 0 && item != null) {
                if (this.clickListener == null) {
                    this.clickListener = new IssueItemCheckboxBinding.CheckboxClickListener();
                }
                clickListenerJavaLangObjectNullItem = this.clickListener.attach(item);
            }
        }
        if ((13 & dirtyFlags) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedGet);
        }
        // Only bit 8 installs the inverse listener, because it looks up the item at event time and
        // needs no update when the item changes.
        if ((8 & dirtyFlags) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener) null, this.checkedListener);
        }
        if ((12 & dirtyFlags) != 0) {
            this.container.setOnClickListener(clickListenerJavaLangObjectNullItem);
        }
        if ((14 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, textGet);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setItem((ReportItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Replaces all bits with 8, so any earlier change bits are dropped; the full-rebind bit
     * already covers every mask checked in executeBindings().
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public static class CheckboxClickListener implements View.OnClickListener {
        private ReportItemViewModel item;

        /**
         * Stores the item and returns this, or null for a null item, so the result can go straight
         * to setOnClickListener.
         */
        public IssueItemCheckboxBinding.CheckboxClickListener attach(ReportItemViewModel item) {
            this.item = item;
            if (item == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // executeBindings attaches only non-null items, so item is set whenever the container
            // triggers this.
            this.item.onItemClick(arg0);
        }
    }
}
