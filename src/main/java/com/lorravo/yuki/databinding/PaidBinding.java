/*
 * Connects the paid screen's views to a PayViewModel, a FormState and a visibility flag, and
 * rewrites only the views whose inputs changed. Setters and observable change callbacks set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits in one
 * locked step, reads each changed value, formats amounts to two decimals and pushes the results
 * into the views. Each observed value is registered under a fixed slot id, and onFieldChange maps
 * that slot back to its dirty bit. The agree checkbox is two-way: checkedListener writes the box's
 * state back into chargingEnabled, which then marks 0x2 and re-renders the views that depend on
 * it.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.model2.FormState;
import com.lorravo.yuki.model2.PayViewModel;

/**
 * Binds the paid screen layout to a FormState and a PayViewModel. Each bit of mDirtyFlags marks
 * one input that changed: 0x1 paidFee, 0x2 chargingEnabled, 0x4 totalFee, 0x8 discountFee, 0x10
 * rentFee, 0x20 the summary balance, 0x40 rentSlot, 0x80 the summary, 0x100 the view model, 0x200
 * visible, 0x400 a full refresh.
 */
public class PaidBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included sub-layouts for mapBindings to map.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // Views without a binding tag are found by id and placed at these indexes in the bindings
        // array, after the tagged views at 0 to 10.
        viewIdIndexes.put(R.id.appbar, 11);
        viewIdIndexes.put(R.id.toolbar, 12);
    }

    // views
    public final AppBarLayout appBar;
    /**
     * Root view at index 0; its visibility follows the visible variable, VISIBLE for true and GONE
     * for false.
     */
    private final RelativeLayout container;
    /**
     * Clicks go to SecondaryClickListener, which forwards them to onDetailClick.
     */
    private final TextView actionText;
    /**
     * Clicks go to PrimaryClickListener, which forwards them to onChargeClick.
     */
    private final Button confirmButton;
    /**
     * Shows paidFee as a bare two-decimal number, without the yuan suffix that the other amount
     * views get.
     */
    private final TextView balanceText;
    /**
     * Shows rentSlot as it is, with no formatting.
     */
    private final TextView titleText;
    /**
     * Two-way bound to chargingEnabled: the model sets its checked state, and checkedListener
     * writes user changes back.
     */
    private final CheckBox agreeCheck;
    private final TextView feeText;
    /**
     * Visible only while chargingEnabled is true, GONE otherwise, including when the view model or
     * that field is null.
     */
    private final LinearLayout detailLayout;
    /**
     * Shows rentFee with two decimals and the yuan string.
     */
    private final TextView depositText;
    /**
     * Shows discountFee with two decimals and the yuan string.
     */
    private final TextView refundText;
    /**
     * Shows the summary balance; see the 0x4a0 block in executeBindings.
     */
    private final TextView amountText;
    public final Toolbar toolbar;
    // variables
    private FormState paidSummary;
    /**
     * When null, every click listener is cleared, the amounts show 0.00, the box is unchecked and
     * the detail layout is hidden.
     */
    private PayViewModel paidViewModel;
    private boolean visible;
    // listeners
    private PrimaryClickListener primaryListener;
    private SecondaryClickListener secondaryListener;
    /**
     * Attached to agreeCheck only on a full refresh (0x400) and called when the box's checked
     * state changes; it skips the write when the view model or its field is null.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of paidViewModel.chargingEnabled
            //         is paidViewModel.chargingEnabled.set(agreeCheckBoolean)
            boolean agreeCheckBoolean = agreeCheck.isChecked();
            // paidViewModel != null
            boolean paidViewModelJavaLangObjectNull = false;
            // paidViewModel
            PayViewModel paidViewModel = PaidBinding.this.paidViewModel;

            paidViewModelJavaLangObjectNull = (paidViewModel) != (null);
            if (paidViewModelJavaLangObjectNull) {
                ObservableBoolean paidViewModelChargingEnabled = paidViewModel.chargingEnabled;
                if (paidViewModelChargingEnabled != null) {
                    // This set notifies the registration in slot 1, which marks 0x2 and schedules
                    // a rebind that brings the detail layout's visibility in line with the box.
                    paidViewModelChargingEnabled.set(agreeCheckBoolean);
                }
            }
        }
    };

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x400; 0x400
     * alone already passes every mask checked in executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PaidBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of observable slots, ids 0 to 6, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 7);
        // Collects 13 views from the root: tagged views at indexes 0 to 10 and the two id-mapped
        // views at 11 and 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewIdIndexes);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[11];
        this.container = (android.widget.RelativeLayout) bindings[0];
        // Tagged views have their binding tag cleared after lookup; the views at 11 and 12 are
        // found by id and are left as they are.
        this.container.setTag(null);
        this.actionText = (android.widget.TextView) bindings[1];
        this.actionText.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[10];
        this.confirmButton.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[2];
        this.balanceText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.agreeCheck = (android.widget.CheckBox) bindings[4];
        this.agreeCheck.setTag(null);
        this.feeText = (android.widget.TextView) bindings[5];
        this.feeText.setTag(null);
        this.detailLayout = (android.widget.LinearLayout) bindings[6];
        this.detailLayout.setTag(null);
        this.depositText = (android.widget.TextView) bindings[7];
        this.depositText.setTag(null);
        this.refundText = (android.widget.TextView) bindings[8];
        this.refundText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[9];
        this.amountText.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[12];
        // Records this binding on the root view.
        setRootTag(root);
        // Marks a full refresh so that the first executeBindings fills every view and attaches
        // checkedListener.
        invalidateAll();
    }

    /**
     * Accepts only a root tagged layout/layout_paid_0; any other tag, including none, throws
     * before any view is looked up.
     */
    public static PaidBinding bind(View view, DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/layout_paid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // bind
        return new PaidBinding(bindingComponent, view);
    }

    /**
     * Slot 1, chargingEnabled; bit 0x2 re-checks agreeCheck and resets detailLayout's visibility.
     * As in every handler here, only fieldId 0, a change of the observable's value, marks a bit;
     * any other id returns false and leaves the views alone.
     */
    private boolean onChangeViewModelAgreed(ObservableBoolean ViewModelAgreed, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 0, paidFee; bit 0x1 refreshes balanceText only.
     */
    private boolean onChangeViewModelAmount(ObservableDouble ViewModelAmount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 6, rentSlot; bit 0x40 refreshes titleText only.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 2, totalFee; bit 0x4 refreshes feeText only.
     */
    private boolean onChangeViewModelFee(ObservableDouble ViewModelFee, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 3, discountFee; bit 0x8 refreshes refundText only.
     */
    private boolean onChangeViewModelDeposit(ObservableDouble ViewModelDeposit, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 4, rentFee; bit 0x10 refreshes depositText only.
     */
    private boolean onChangeViewModelRefund(ObservableDouble ViewModelRefund, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 5, the summary balance; bit 0x20 refreshes amountText only.
     */
    private boolean onChangeSummaryAmount(ObservableDouble SummaryAmount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Replacing the summary marks 0x80, so the balance is read again from the new object and its
     * registration moves to it.
     */
    public void setOrderInfo(FormState PaidSummary) {
        this.paidSummary = PaidSummary;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells callbacks observing this binding that the variable changed; requestRebind then
        // schedules executeBindings rather than running it at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x100 passes every view-model mask, so a new view model re-reads all six of its
     * observables, re-registers each slot on the new object and rebuilds both click listeners.
     */
    public void setPaidViewModel(PayViewModel PaidViewModel) {
        this.paidViewModel = PaidViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Marks 0x200, which only the root container's visibility reads.
     */
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAmount((ObservableDouble) object, fieldId);
            case 1:
                return onChangeViewModelAgreed((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelFee((ObservableDouble) object, fieldId);
            case 3:
                return onChangeViewModelDeposit((ObservableDouble) object, fieldId);
            case 4:
                return onChangeViewModelRefund((ObservableDouble) object, fieldId);
            case 5:
                return onChangeSummaryAmount((ObservableDouble) object, fieldId);
            case 6:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during the pass sets fresh
            // bits that are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        FormState paidSummary = this.paidSummary;
        java.lang.String paidViewModelPaidFeeString = null;
        PayViewModel paidViewModel = this.paidViewModel;
        boolean visible = this.visible;
        ObservableDouble paidSummaryAmount = null;
        java.lang.String paidSummaryAmountYuanString;

        // 0x4a0 is the full refresh, the summary, or its balance. A null summary or balance is
        // shown as 0.00, and a value of 12.5 becomes "12.50" followed by the yuan string.
        if ((dirtyFlags & 0x4a0L) != 0) {
            // read paidSummary.balance
            if (paidSummary != null) {
                paidSummaryAmount = paidSummary.balance;
            }
            // Registering again on each pass drops the listener on the previous balance and follows
            // the current one, including a null one.
            updateRegistration(5, paidSummaryAmount);
            // String.format uses the default locale, so the decimal separator follows it; 3
            // becomes "3.00" where the locale uses a point.
            paidSummaryAmountYuanString = String.format("%.2f", Double.valueOf(paidSummaryAmount != null ? paidSummaryAmount.get() : 0.0))
                    + this.amountText.getResources().getString(R.string.yuan);
        } else {
            paidSummaryAmountYuanString = null;
        }

        int paidViewModelChargingEnabledViewVISIBLEViewGONE;
        PrimaryClickListener androidViewViewOnClickListener;
        java.lang.String paidViewModelRentFeeYuanString;
        java.lang.String paidViewModelRentSlotGet;
        java.lang.String paidViewModelDiscountFeeYuanString;
        java.lang.String paidViewModelTotalFeeYuanString;
        SecondaryClickListener androidViewViewOnClickListener1;
        boolean paidViewModelChargingEnabledGet;
        // 0x55f is any view-model input or a full refresh; without one of them every view-model
        // value below keeps its default and no view-model view is touched.
        if ((dirtyFlags & 0x55fL) != 0) {
            if ((dirtyFlags & 0x501L) != 0) {
                // read paidViewModel.paidFee
                ObservableDouble paidViewModelPaidFee = paidViewModel != null ? paidViewModel.paidFee : null;
                updateRegistration(0, paidViewModelPaidFee);
                paidViewModelPaidFeeString = String.format("%.2f", Double.valueOf(paidViewModelPaidFee != null ? paidViewModelPaidFee.get() : 0.0));
            }
            if ((dirtyFlags & 0x502L) != 0) {
                // read paidViewModel.chargingEnabled
                ObservableBoolean paidViewModelChargingEnabled = paidViewModel != null ? paidViewModel.chargingEnabled : null;
                updateRegistration(1, paidViewModelChargingEnabled);
                paidViewModelChargingEnabledGet = paidViewModelChargingEnabled != null ? paidViewModelChargingEnabled.get() : false;
                if ((dirtyFlags & 0x502L) != 0) {
                    if (paidViewModelChargingEnabledGet) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // read paidViewModel.chargingEnabled.get() ? View.VISIBLE : View.GONE
                paidViewModelChargingEnabledViewVISIBLEViewGONE = paidViewModelChargingEnabledGet ? View.VISIBLE : View.GONE;
            } else {
                paidViewModelChargingEnabledGet = false;
                // This 0 is never applied, since detailLayout is set only under the same 0x502
                // mask.
                paidViewModelChargingEnabledViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x504L) != 0) {
                // read paidViewModel.totalFee
                ObservableDouble paidViewModelTotalFee = paidViewModel != null ? paidViewModel.totalFee : null;
                updateRegistration(2, paidViewModelTotalFee);
                paidViewModelTotalFeeYuanString = String.format("%.2f", Double.valueOf(paidViewModelTotalFee != null ? paidViewModelTotalFee.get() : 0.0))
                        + this.feeText.getResources().getString(R.string.yuan);
            } else {
                paidViewModelTotalFeeYuanString = null;
            }
            if ((dirtyFlags & 0x508L) != 0) {
                // read paidViewModel.discountFee
                ObservableDouble paidViewModelDiscountFee = paidViewModel != null ? paidViewModel.discountFee : null;
                updateRegistration(3, paidViewModelDiscountFee);
                paidViewModelDiscountFeeYuanString = String.format("%.2f", Double.valueOf(paidViewModelDiscountFee != null ? paidViewModelDiscountFee.get() : 0.0))
                        + this.refundText.getResources().getString(R.string.yuan);
            } else {
                paidViewModelDiscountFeeYuanString = null;
            }
            // Listeners are built only when 0x100 or 0x400 is set and the view model is non-null;
            // otherwise both views get a null listener, which removes any earlier one.
            if ((dirtyFlags & 0x500L) != 0 && paidViewModel != null) {
                if (primaryListener == null) {
                    primaryListener = new PrimaryClickListener();
                }
                androidViewViewOnClickListener = primaryListener.setValue(paidViewModel);
                if (secondaryListener == null) {
                    secondaryListener = new SecondaryClickListener();
                }
                androidViewViewOnClickListener1 = secondaryListener.setValue(paidViewModel);
            } else {
                androidViewViewOnClickListener1 = null;
                androidViewViewOnClickListener = null;
            }
            if ((dirtyFlags & 0x510L) != 0) {
                // read paidViewModel.rentFee
                ObservableDouble paidViewModelRentFee = paidViewModel != null ? paidViewModel.rentFee : null;
                updateRegistration(4, paidViewModelRentFee);
                paidViewModelRentFeeYuanString = String.format("%.2f", Double.valueOf(paidViewModelRentFee != null ? paidViewModelRentFee.get() : 0.0))
                        + this.depositText.getResources().getString(R.string.yuan);
            } else {
                paidViewModelRentFeeYuanString = null;
            }
            if ((dirtyFlags & 0x540L) != 0) {
                // read paidViewModel.rentSlot
                ObservableField<String> paidViewModelRentSlot = paidViewModel != null ? paidViewModel.rentSlot : null;
                updateRegistration(6, paidViewModelRentSlot);
                paidViewModelRentSlotGet = paidViewModelRentSlot != null ? paidViewModelRentSlot.get() : null;
            } else {
                paidViewModelRentSlotGet = null;
            }
        } else {
            androidViewViewOnClickListener1 = null;
            paidViewModelChargingEnabledGet = false;
            paidViewModelDiscountFeeYuanString = null;
            paidViewModelTotalFeeYuanString = null;
            paidViewModelChargingEnabledViewVISIBLEViewGONE = 0;
            androidViewViewOnClickListener = null;
            paidViewModelRentFeeYuanString = null;
            paidViewModelPaidFeeString = null;
            paidViewModelRentSlotGet = null;
        }

        int androidBooleanVisibleViewVISIBLEViewGONE;
        if ((dirtyFlags & 0x600L) != 0) {
            if ((dirtyFlags & 0x600L) != 0) {
                if (visible) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // read visible ? View.VISIBLE : View.GONE
            androidBooleanVisibleViewVISIBLEViewGONE = visible ? View.VISIBLE : View.GONE;
        } else {
            // This 0 is never applied, since the container is updated only under the same 0x600
            // mask.
            androidBooleanVisibleViewVISIBLEViewGONE = 0;
        }

        if ((dirtyFlags & 0x600L) != 0) {
            this.container.setVisibility(androidBooleanVisibleViewVISIBLEViewGONE);
        }
        // Both listeners change only with the view model itself or on a full refresh, so field
        // updates leave them in place.
        if ((dirtyFlags & 0x500L) != 0) {
            this.actionText.setOnClickListener(androidViewViewOnClickListener1);
            this.confirmButton.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, paidViewModelPaidFeeString);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, paidViewModelRentSlotGet);
        }
        // The checkbox and the detail layout are updated together from the single chargingEnabled
        // read.
        if ((dirtyFlags & 0x502L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheck, paidViewModelChargingEnabledGet);
            this.detailLayout.setVisibility(paidViewModelChargingEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Attached once per full refresh and kept across later passes; null is passed because
            // no separate checked-change listener is added.
            CompoundButtonBindingAdapter.setListeners(this.agreeCheck, (CompoundButton.OnCheckedChangeListener) null, checkedListener);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            TextViewBindingAdapter.setText(this.feeText, paidViewModelTotalFeeYuanString);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            TextViewBindingAdapter.setText(this.depositText, paidViewModelRentFeeYuanString);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            TextViewBindingAdapter.setText(this.refundText, paidViewModelDiscountFeeYuanString);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, paidSummaryAmountYuanString);
        }
    }
    // Listener Stub Implementations
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private PayViewModel value;
        public PrimaryClickListener setValue(PayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads value at click time, so it follows the last view model passed to setValue.
            this.value.onChargeClick(arg0);
        }
    }
    /**
     * Works like PrimaryClickListener but forwards clicks to onDetailClick.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private PayViewModel value;
        public SecondaryClickListener setValue(PayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDetailClick(arg0);
        }
    }
      
    /**
     * Maps a BR id to its setter and returns false for any other id. A wrong type throws
     * ClassCastException, and a null value for BR.visible throws NullPointerException when
     * unboxed.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.formState:
                setOrderInfo((FormState) variable);
                break;
            case BR.viewModel:
                setPaidViewModel((PayViewModel) variable);
                break;
            case BR.visible:
                setVisible((boolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {synchronized(this) {
            // True from any setter or field change until executeBindings takes the bits.
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x400 alone passes every mask, so the earlier bits add
            // nothing.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }
}
