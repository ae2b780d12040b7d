/*
 * Binds the pay screen, a FrameLayout holding two included layouts, to a FormState and a
 * PayViewModel. Setters and the status observable set bits in dirtyFlags under a lock and request
 * a rebind. executeBindings snapshots and clears those bits, then shows the paid include only when
 * the status equals the havepaid string and the unpaid include otherwise. It also passes both
 * variables to both includes and flushes them. invalidateAll, called from the constructor, forces
 * the first full pass.
 */
package com.lorravo.yuki.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.model2.FormState;
import com.lorravo.yuki.model2.PayViewModel;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;

public class FragmentPayBinding extends ViewDataBinding {
    /**
     * Index 0, the root container, holds layout_unpaid at slot 1 and layout_paid at slot 2.
     */
    private static final IncludedLayouts includes;
    /**
     * No id-only views are mapped, so null goes to mapBindings.
     */
    private static final SparseIntArray viewIds;
    public final FrameLayout container;
    public final PaidBinding layoutPaid;
    public final UnpaidBinding layoutUnpaid;
    private FormState orderInfo;
    private PayViewModel payState;
    /**
     * Bits: 0x1 paid include, 0x2 status field, 0x4 unpaid include, 0x8 form state, 0x10 pay
     * model, 0x20 full rebind.
     */
    private long dirtyFlags = -1L;
    static {
        includes = new IncludedLayouts(3);
        includes.setIncludes(0, new String[] {"layout_unpaid", "layout_paid"}, new int[] {1, 2}, new int[] {R.layout.layout_unpaid, R.layout.layout_paid});
        viewIds = null;
    }
    public FragmentPayBinding(DataBindingComponent component, View view) {
        // 3 is the number of observable local ids, matching the cases in onFieldChange.
        super(component, view, 3);
        final Object[] os = mapBindings(component, view, 3, includes, viewIds);
        this.container = (FrameLayout) os[0];
        this.container.setTag(null);
        this.layoutPaid = (PaidBinding) os[2];
        this.layoutUnpaid = (UnpaidBinding) os[1];
        setRootTag(view);
        invalidateAll();
    }
    public static FragmentPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag is accepted. Any other tag, null included,
        // throws.
        if (!"layout/fragment_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPayBinding(bindingComponent, view);
    }
    /**
     * Each handler marks its bit only for fieldId 0, a change of the whole object. Other ids
     * return false and are ignored.
     */
    private boolean onChangePaidViewModel(PaidBinding paidViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayStateText(ObservableField<String> payStateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnpaidViewModel(UnpaidBinding unpaidViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Stores the variable, sets its bit and requests a rebind. Views are only updated in
     * executeBindings.
     */
    public void setOrderInfo(FormState OrderInfo) {
        this.orderInfo = OrderInfo;
        synchronized(this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPayState(PayViewModel PayState) {
        this.payState = PayState;
        synchronized(this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePaidViewModel((PaidBinding) object, fieldId);
            case 1 :
                return onChangePayStateText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeUnpaidViewModel((UnpaidBinding) object, fieldId);
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Defaults to false, so layoutPaid is hidden when status is null.
        boolean payStateTextHavepaid = false;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FormState orderInfo = this.orderInfo;
        PayViewModel payState = this.payState;
        boolean payStateTextUnpaid;
        // 0x32 covers status (0x2), payState (0x10) and a full rebind.
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableField<String> payStateText;
            if (payState != null) {
                payStateText = payState.status;
            } else {
                payStateText = null;
            }
            // Registers id 1 on the current status field so later edits reach
            // onChangePayStateText.
            updateRegistration(1, payStateText);
            String payStateValue = payStateText != null ? payStateText.get() : null;
            // Example: a status equal to the havepaid string shows layoutPaid and hides
            // layoutUnpaid. Any other value does the reverse.
            payStateTextHavepaid = getRoot().getResources().getString(R.string.havepaid).equals(payStateValue);
            payStateTextUnpaid = !payStateTextHavepaid;
        } else {
            payStateTextUnpaid = false;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The two includes are written together and always receive opposite flags.
            this.layoutPaid.setVisible(payStateTextHavepaid);
            this.layoutUnpaid.setVisible(payStateTextUnpaid);
        }
        // 0x30 means the pay model changed or a full rebind is due. Both includes get the same
        // PayViewModel.
        if ((dirtyFlags & 0x30L) != 0) {
            this.layoutPaid.setPaidViewModel(payState);
            this.layoutUnpaid.setPaidViewModel(payState);
        }
        // 0x28 means the form state changed or a full rebind is due.
        if ((dirtyFlags & 0x28L) != 0) {
            this.layoutPaid.setOrderInfo(orderInfo);
            this.layoutUnpaid.setOrderInfo(orderInfo);
        }
        // Both includes are flushed on every pass so values set just above take effect before this
        // method returns.
        layoutUnpaid.executePendingBindings();
        layoutPaid.executePendingBindings();
    }
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.formState:
                setOrderInfo((FormState) variable);
                break;
            case BR.viewModel:
                setPayState((PayViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, then each include.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutUnpaid.hasPendingBindings()) {
            return true;
        }
        if (layoutPaid.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so it alone forces a full pass.
                this.dirtyFlags = 0x20L;
        }
        layoutUnpaid.invalidateAll();
        layoutPaid.invalidateAll();
        requestRebind();
    }
}
