/*
 * Binds an unpaid-order payment screen to a PayViewModel and a visibility flag. The text views
 * show fee amounts and a notice string from the model. Two radio buttons and a check box both show
 * and write back three of the model's boolean flags. The pay button takes its enabled state and
 * click handling from the model. Setters and change handlers only raise bits under the lock and
 * request a rebind; executeBindings takes the bits, reads what they cover and writes only those
 * views. User taps go through the inverse listeners at the end, which set a model flag whose
 * change returns here as a dirty bit.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.model2.FormState;
import com.lorravo.yuki.model2.PayViewModel;

/**
 * Binds the unpaid-order payment screen to a PayViewModel. Dirty bits: 0x1 paidFee, 0x2
 * wechatEnabled, 0x4 chargingEnabled, 0x8 rentFee, 0x10 alipayEnabled, 0x20 discountFee, 0x40
 * payEnabled, 0x80 totalFee, 0x100 unpaidFee, 0x200 rentSlot, 0x800 the model, 0x1000 visible, 0x2000
 * full refresh.
 */
public class UnpaidBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views found only by id, with no bound expression: the app bar and the toolbar go to
     * indices 12 and 13 of the mapBindings array. This is why that array has 14 entries and why
     * these two views get no setTag(null).
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
    }
    // views
    public final RadioButton radioOption1;

    /**
     * Index 10 mirrors the model's wechatEnabled; radioOption1 at index 9 mirrors alipayEnabled.
     */
    public final RadioButton radioOption2;

    public final AppBarLayout appBar;

    public final Toolbar toolbar;

    private final LinearLayout contentLayout;

    private final TextView feeText;

    private final Button payButton;

    private final TextView noticeText;
    /**
     * Created on the first pass that has a model and reused after that; a model change re-binds
     * this same instance to the new model.
     */
    private PayClickListener payClickListener;

    /**
     * Two-way bound to chargingEnabled, whose value also shows or hides extraLayout.
     */
    private final CheckBox agreeCheckBox;
    private final TextView amountText;

    private final LinearLayout extraLayout;

    private final TextView extraText;

    private final TextView deductText;

    /**
     * Shows the subtract string, then paidFee to two decimals, then the yuan string.
     */
    private final TextView subtractText;

    private boolean visible;
    /**
     * Every reader and writer holds synchronized(this). The constructor's invalidateAll overwrites
     * the -1 start value with 0x2000.
     */
    private long dirtyFlags = -1L;

    /**
     * The 10 passed to super is the number of observable slots (updateRegistration ids 0 to 9).
     * The bound views have their binding tags cleared, and invalidateAll queues the first full
     * bind, which is also the pass that installs the two-way listeners.
     */
    public UnpaidBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 10);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.radioOption1 = (RadioButton) bindings[9];
        this.radioOption1.setTag(null);
        this.radioOption2 = (RadioButton)bindings[10];
        this.radioOption2.setTag(null);
        this.appBar = (AppBarLayout)bindings[12];
        this.contentLayout = (LinearLayout)bindings[0];
        this.contentLayout.setTag(null);
        this.feeText = (TextView)bindings[1];
        this.feeText.setTag(null);
        this.payButton = (Button)bindings[11];
        this.payButton.setTag(null);
        this.noticeText = (TextView)bindings[2];
        this.noticeText.setTag(null);
        this.agreeCheckBox = (CheckBox)bindings[3];
        this.agreeCheckBox.setTag(null);
        this.amountText = (TextView)bindings[4];
        this.amountText.setTag(null);
        this.extraLayout = (LinearLayout)bindings[5];
        this.extraLayout.setTag(null);
        this.extraText = (TextView)bindings[6];
        this.extraText.setTag(null);
        this.deductText = (TextView)bindings[7];
        this.deductText.setTag(null);
        this.subtractText = (TextView)bindings[8];
        this.subtractText.setTag(null);
        this.toolbar = (Toolbar)bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only a root carrying this layout's binding tag; any other tag throws a
     * RuntimeException that names the tag found.
     */
    public static UnpaidBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_unpaid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnpaidBinding(bindingComponent, view);
    }
    /**
     * Handles slot 1, registered to wechatEnabled. As in every handler here, only fieldId 0, a
     * change of the whole value, raises the bit and returns true so that a rebind follows. Bit 0x2
     * makes the next pass re-check radioOption2.
     */
    private boolean onChangeRadio2Checked(ObservableBoolean radio2Checked, int fieldId) {
        switch (fieldId) {
            case 0:
 {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 0 (paidFee); bit 0x1 makes the next pass rewrite only subtractText.
     */
    private boolean onChangeSubtractAmount(ObservableDouble SubtractAmount, int fieldId) {
        switch (fieldId) {
            case 0:
 {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 9 (rentSlot); bit 0x200 makes the next pass rewrite noticeText.
     */
    private boolean onChangeNotice(ObservableField<String> Notice, int fieldId) {
        switch (fieldId) {
            case 0:
 {
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 2 (chargingEnabled); bit 0x4 makes the next pass update both agreeCheckBox and
     * extraLayout visibility.
     */
    private boolean onChangeAgreeChecked(ObservableBoolean agreeChecked, int fieldId) {
        switch (fieldId) {
            case 0:
 {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 3 (rentFee); bit 0x8 makes the next pass rewrite amountText.
     */
    private boolean onChangeAmount(ObservableDouble Amount, int fieldId) {
        switch (fieldId) {
            case 0:
 {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 4 (alipayEnabled); bit 0x10 makes the next pass re-check radioOption1.
     */
    private boolean onChangeRadio1Checked(ObservableBoolean radio1Checked, int fieldId) {
        switch (fieldId) {
            case 0:
 {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 5 (discountFee); bit 0x20 makes the next pass rewrite deductText.
     */
    private boolean onChangeDeductAmount(ObservableDouble DeductAmount, int fieldId) {
        switch (fieldId) {
            case 0:
 {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 6 (payEnabled); bit 0x40 makes the next pass update the pay button's enabled
     * state.
     */
    private boolean onChangePayEnabled(ObservableBoolean payEnabled, int fieldId) {
        switch (fieldId) {
            case 0:
 {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 7 (totalFee); bit 0x80 makes the next pass rewrite extraText.
     */
    private boolean onChangeExtraFee(ObservableDouble ExtraFee, int fieldId) {
        switch (fieldId) {
            case 0:
 {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 8 (unpaidFee); bit 0x100 makes the next pass rewrite feeText.
     */
    private boolean onChangeFee(ObservableDouble Fee, int fieldId) {
        switch (fieldId) {
            case 0:
 {
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private PayViewModel unpaidData;

    /**
     * Bit 0x800 is in every model-field mask and in 0x2800. The next pass therefore moves all ten
     * slots to the new model's observables and re-binds the click listener. Passing null clears
     * the slots, shows 0.00 or empty text, and detaches the button's click listener.
     */
    public void setPaidViewModel(PayViewModel UnpaidData) {
        this.unpaidData = UnpaidData;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setOrderInfo(FormState Callback) {

    }
    /**
     * Bit 0x1000 is only in mask 0x3000, so only contentLayout's visibility changes.
     */
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * The casts assume each slot holds the type registered for it below; a mismatch would throw
     * ClassCastException.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must stay in step with the updateRegistration calls. Slot 0 is paidFee, 1
        // wechatEnabled, 2 chargingEnabled, 3 rentFee, 4 alipayEnabled, 5 discountFee, 6 payEnabled,
        // 7 totalFee, 8 unpaidFee and 9 rentSlot.
        switch (localFieldId) {
            case 0 :
                return onChangeSubtractAmount((ObservableDouble) object, fieldId);
            case 1 :
                return onChangeRadio2Checked((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAgreeChecked((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeAmount((ObservableDouble) object, fieldId);
            case 4 :
                return onChangeRadio1Checked((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDeductAmount((ObservableDouble) object, fieldId);
            case 6 :
                return onChangePayEnabled((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeExtraFee((ObservableDouble) object, fieldId);
            case 8 :
                return onChangeFee((ObservableDouble) object, fieldId);
            case 9 :
                return onChangeNotice((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means a change arriving mid-pass raises a
        // fresh bit for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean radio2CheckedBoolean = false;
        String fee = null;
        boolean payEnabledBoolean = false;
        int subtractTextVisibility = 0;
        PayViewModel unpaidData = this.unpaidData;
        String unpaidDataAmountJavaLangDoubleObjectYuan = null;
        String unpaidDataExtraFeeJavaLangDoubleObjectYuan = null;
        String noticeJavaLangStringObject = null;
        ObservableBoolean unpaidDataWechatEnabled = null;
        ObservableDouble unpaidDataPaidFee = null;
        boolean agreeCheckedBoolean = false;
        boolean visible = this.visible;
        ObservableDouble unpaidDataRentFee = null;
        ObservableBoolean unpaidDataAlipayEnabled = null;
        ObservableDouble unpaidDataUnpaidFee = null;
        boolean radio1CheckedBoolean = false;
        String subtractAmountJavaLangDoubleObjectSubtractYuan = null;
        ObservableBoolean unpaidDataChargingEnabled = null;
        ObservableDouble unpaidDataDeductFee = null;
        String unpaidDataDeductFeeJavaLangDoubleObjectYuan = null;
        int contentLayoutVisibility = 0;
        ObservableDouble unpaidDataTotalFee = null;
        ObservableBoolean unpaidDataPayEnabled = null;
        ObservableField<String> unpaidDataRentSlot = null;
        PayClickListener unpaidDataOnPayClick = null;


        // 0x2bff covers the ten field bits, the model and a full refresh but not 0x1000. A
        // visibility-only change therefore skips all model reads.
        if ((dirtyFlags & 0x2bffL) != 0) {

            if ((dirtyFlags & 0x2801L) != 0) {
                if (unpaidData != null) {
                    unpaidDataPaidFee = unpaidData.paidFee;
                }
                updateRegistration(0, unpaidDataPaidFee);

                // A paidFee of 5 gives "5.00" between the subtract and yuan strings; a null model
                // or field gives 0.00.
                String unpaidDataPaidFeeJavaLangDoubleObject = String.format("%.2f", unpaidDataPaidFee != null ? unpaidDataPaidFee.get() : 0.0);
                subtractAmountJavaLangDoubleObjectSubtractYuan = this.subtractText.getResources().getString(R.string.subtract) + unpaidDataPaidFeeJavaLangDoubleObject
                        + this.subtractText.getResources().getString(R.string.yuan);
            }
            if ((dirtyFlags & 0x2802L) != 0) {
                if (unpaidData != null) {
                    unpaidDataWechatEnabled = unpaidData.wechatEnabled;
                }
                updateRegistration(1, unpaidDataWechatEnabled);

                if(unpaidDataWechatEnabled  != null) {
                    radio2CheckedBoolean = unpaidDataWechatEnabled.get();
                }
            }
            // One read drives two outputs: the check box state and extraLayout visibility. A null
            // model or field reads as false, which leaves the box unchecked and the layout GONE.
            if ((dirtyFlags & 0x2804L) != 0) {
                if (unpaidData != null) {
                    unpaidDataChargingEnabled = unpaidData.chargingEnabled;
                }
                updateRegistration(2, unpaidDataChargingEnabled);

                if(unpaidDataChargingEnabled  != null) {
                    agreeCheckedBoolean = unpaidDataChargingEnabled.get();
                }
                if((dirtyFlags & 0x2804L) != 0) {
                    if(agreeCheckedBoolean) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read unpaidData.chargingEnabled ? View.VISIBLE : View.GONE
                subtractTextVisibility = (agreeCheckedBoolean) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2808L) != 0) {
                if (unpaidData != null) {
                    unpaidDataRentFee = unpaidData.rentFee;
                }
                updateRegistration(3, unpaidDataRentFee);

                // A rentFee of 3.456 gives "3.46" followed by the yuan string. %.2f rounds half up
                // and, with no Locale given, uses the device's decimal separator.
                unpaidDataAmountJavaLangDoubleObjectYuan = String.format("%.2f", unpaidDataRentFee != null ? unpaidDataRentFee.get() : 0.0)
                        + this.amountText.getResources().getString(R.string.yuan);
            }
            if ((dirtyFlags & 0x2810L) != 0) {
                if (unpaidData != null) {
                    unpaidDataAlipayEnabled = unpaidData.alipayEnabled;
                }
                updateRegistration(4, unpaidDataAlipayEnabled);

                if(unpaidDataAlipayEnabled  != null) {
                    radio1CheckedBoolean = unpaidDataAlipayEnabled.get();
                }
            }
            if ((dirtyFlags & 0x2820L) != 0) {
                if (unpaidData != null) {
                    unpaidDataDeductFee = unpaidData.discountFee;
                }
                updateRegistration(5, unpaidDataDeductFee);

                unpaidDataDeductFeeJavaLangDoubleObjectYuan = String.format("%.2f", unpaidDataDeductFee != null ? unpaidDataDeductFee.get() : 0.0)
                        + this.deductText.getResources().getString(R.string.yuan);
            }
            if ((dirtyFlags & 0x2840L) != 0) {
                if (unpaidData != null) {
                    unpaidDataPayEnabled = unpaidData.payEnabled;
                }
                updateRegistration(6, unpaidDataPayEnabled);

                if(unpaidDataPayEnabled  != null) {
                    payEnabledBoolean = unpaidDataPayEnabled.get();
                }
            }
            // Runs on a model or full-refresh pass only when a model is set. With no model,
            // unpaidDataOnPayClick stays null, and the write further down removes the button's
            // click listener.
            if ((dirtyFlags & 0x2800L) != 0 && unpaidData != null) {
                if(payClickListener == null){
                    payClickListener = new PayClickListener();
                }
                unpaidDataOnPayClick = payClickListener.bindData(unpaidData);
            }
            // totalFee is shown in extraText, not in a view named after it.
            if ((dirtyFlags & 0x2880L) != 0) {
                if (unpaidData != null) {
                    unpaidDataTotalFee = unpaidData.totalFee;
                }
                updateRegistration(7, unpaidDataTotalFee);

                unpaidDataExtraFeeJavaLangDoubleObjectYuan = String.format("%.2f", unpaidDataTotalFee != null ? unpaidDataTotalFee.get() : 0.0)
                        + this.extraText.getResources().getString(R.string.yuan);
            }
            if ((dirtyFlags & 0x2900L) != 0) {
                if (unpaidData != null) {
                    unpaidDataUnpaidFee = unpaidData.unpaidFee;
                }
                updateRegistration(8, unpaidDataUnpaidFee);

                // Unlike the other amounts, feeText gets the bare two-decimal number with no yuan
                // suffix.
                fee = String.format("%.2f", unpaidDataUnpaidFee != null ? unpaidDataUnpaidFee.get() : 0.0);
            }
            if ((dirtyFlags & 0x2a00L) != 0) {
                if (unpaidData != null) {
                    unpaidDataRentSlot = unpaidData.rentSlot;
                }
                updateRegistration(9, unpaidDataRentSlot);

                if(unpaidDataRentSlot  != null) {
                    noticeJavaLangStringObject = unpaidDataRentSlot.get();
                }
            }
        }
        // A full refresh or setVisible recomputes this: true gives VISIBLE, and false gives GONE
        // for the whole content layout.
        if ((dirtyFlags & 0x3000L) != 0) {

                    if((dirtyFlags & 0x3000L) != 0) {
                        if(visible) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read visible ? View.VISIBLE : View.GONE
                        contentLayoutVisibility = (visible) ? View.VISIBLE : View.GONE;
        }
        // The adapter calls setChecked only when the state differs, so writing back a value that a
        // user tap just produced does not fire the checked listener again.
        if ((dirtyFlags & 0x2810L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioOption1, radio1CheckedBoolean);
        }
        // Installed only on a full refresh, which the constructor's invalidateAll triggers. The
        // adapter attaches one OnCheckedChangeListener that calls the given InverseBindingListener
        // on each toggle; the null argument means no extra user callback.
        if ((dirtyFlags & 0x2000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.radioOption1, (CompoundButton.OnCheckedChangeListener)null, radioOption1Listener);
            CompoundButtonBindingAdapter.setListeners(this.radioOption2, (CompoundButton.OnCheckedChangeListener)null, radioOption2Listener);
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, (CompoundButton.OnCheckedChangeListener)null, agreeListener);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioOption2, radio2CheckedBoolean);
        }

        if ((dirtyFlags & 0x3000L) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 0x2900L) != 0) {
            TextViewBindingAdapter.setText(this.feeText, fee);
        }
        if ((dirtyFlags & 0x2840L) != 0) {
            this.payButton.setEnabled(payEnabledBoolean);
        }
        // Bit 0x2800 means the model changed or a full refresh ran. A null listener here leaves
        // the button with no click handler.
        if ((dirtyFlags & 0x2800L) != 0) {
            this.payButton.setOnClickListener(unpaidDataOnPayClick);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {
            TextViewBindingAdapter.setText(this.noticeText, noticeJavaLangStringObject);
        }
        // The check box and extraLayout both depend on chargingEnabled, so they are updated
        // together.
        if ((dirtyFlags & 0x2804L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, agreeCheckedBoolean);
            this.extraLayout.setVisibility(subtractTextVisibility);
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, unpaidDataAmountJavaLangDoubleObjectYuan);
        }
        if ((dirtyFlags & 0x2880L) != 0) {
            TextViewBindingAdapter.setText(this.extraText, unpaidDataExtraFeeJavaLangDoubleObjectYuan);
        }
        if ((dirtyFlags & 0x2820L) != 0) {
            TextViewBindingAdapter.setText(this.deductText, unpaidDataDeductFeeJavaLangDoubleObjectYuan);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            TextViewBindingAdapter.setText(this.subtractText, subtractAmountJavaLangDoubleObjectSubtractYuan);
        }

    }


    /**
     * Forwards button clicks to the model's onPayClick. bindData returns null for a null model, so
     * no listener gets attached in that case.
     */
    public static class PayClickListener implements View.OnClickListener{
        private PayViewModel data;
        public PayClickListener bindData(PayViewModel data){
            this.data = data;
            return this.data == null ? null:this;
        }

        /**
         * data is non-null here, because the button receives this listener only after bindData was
         * given a model, and executeBindings never calls bindData with null.
         */
        @Override
        public void onClick(View view) {
            data.onPayClick(view);
        }
    }

    /**
     * Returns true for viewModel, formState and visible and false for any other id. A value of the
     * wrong type throws ClassCastException, and a null visible throws NullPointerException on
     * unboxing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setPaidViewModel((PayViewModel) variable);
                break;
            case BR.formState:
                setOrderInfo((FormState) variable);
                break;
            case BR.visible:
                setVisible((boolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stays true from construction until a pass clears the bits, and again after any setter or
     * field change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x2000 is in every mask, including the one that installs the listeners, so the next pass
     * redoes all reads, registrations and view writes. Assigning the value instead of OR-ing it in
     * therefore loses nothing.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Copies radioOption1's checked state into alipayEnabled on whichever model is bound when the
     * tap happens; it does nothing without a model or field. A real change notifies slot 4, bit
     * 0x10 requests a rebind, and setChecked then finds the view already matching.
     */
    private InverseBindingListener radioOption1Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean oldData = radioOption1.isChecked();
            PayViewModel unpaidData = UnpaidBinding.this.unpaidData;

            boolean unpaidDataFlag = (unpaidData != null);
            if(unpaidDataFlag){
                ObservableBoolean alipayEnabled = unpaidData.alipayEnabled;

                boolean alipayEnabledFlag = (alipayEnabled != null);
                if(alipayEnabledFlag){
                    alipayEnabled.set(oldData);
                }
            }


        }
    };

    /**
     * Same write-back for radioOption2 into wechatEnabled, which comes back through slot 1 and bit
     * 0x2.
     */
    private InverseBindingListener radioOption2Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean oldData = radioOption2.isChecked();
            PayViewModel unpaidData = UnpaidBinding.this.unpaidData;

            boolean unpaidDataFlag = (unpaidData != null);
            if(unpaidDataFlag){
                ObservableBoolean wechatEnabled = unpaidData.wechatEnabled;

                boolean wechatEnabledFlag = (wechatEnabled != null);
                if(wechatEnabledFlag){
                    wechatEnabled.set(oldData);
                }
            }


        }
    };

    /**
     * Writes the check box state into chargingEnabled. The resulting bit 0x4 also makes the next
     * pass show or hide extraLayout to match the box.
     */
    private InverseBindingListener agreeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean oldData = agreeCheckBox.isChecked();
            PayViewModel unpaidData = UnpaidBinding.this.unpaidData;

            boolean unpaidDataFlag = (unpaidData != null);
            if(unpaidDataFlag){
                ObservableBoolean chargingEnabled = unpaidData.chargingEnabled;

                boolean chargingEnabledFlag = (chargingEnabled != null);
                if(chargingEnabledFlag){
                    chargingEnabled.set(oldData);
                }
            }


        }
    };
}
