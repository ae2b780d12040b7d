/*
 * Keeps a recharge screen's views in step with a RechargeViewModel through Android data binding.
 * setViewModel, or a change notice from one of the model's eight observable fields, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and updates
 * only the views each bit touches. Two radio buttons and the amount field write user edits back
 * into the model through inverse listeners. Click listeners pass the submit button, the clear
 * button and the four check boxes on to model methods. Bits 0x1 to 0x80 stand for the observable
 * fields, 0x100 for the model variable and 0x200 for a full invalidate.
 */
package com.lorravo.yuki.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;

public class BalanceRechargeBinding extends ViewDataBinding {

    /**
     * No included layout has a binding of its own, so mapBindings gets null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view that has an id but no binding expression to its slot in the bindings array;
     * the static block fills it before any constructor runs.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final android.widget.RadioButton radioButton1;
    public final android.widget.RadioButton radioButton2;
    public final android.support.design.widget.AppBarLayout appbar;
    public final android.widget.Button submitButton;
    public final android.widget.EditText amountInput;
    public final android.widget.LinearLayout layoutContent;
    public final android.widget.RelativeLayout rootLayout;
    private final android.widget.ImageView clearButton;
    public final android.widget.CheckBox checkBox1;
    public final android.widget.CheckBox checkBox2;
    public final android.widget.CheckBox checkBox3;
    public final android.widget.CheckBox checkBox4;
    public final android.widget.ScrollView scrollView;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvMoney;

    /**
     * Stays null until setViewModel is called. Every read of it in executeBindings and in the
     * inverse listeners checks for null first, so a null model makes executeBindings push false,
     * empty text and null listeners.
     */
    private com.lorravo.yuki.model2.RechargeViewModel mViewModel;

    /**
     * Copies radioButton1's checked state into viewModel.alipayChosen when the user toggles it.
     * It does nothing while no model or field is set, so the change is not lost from the view,
     * only not recorded.
     */
    private android.databinding.InverseBindingListener mRadio1Listener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean temp = radioButton1.isChecked();
            com.lorravo.yuki.model2.RechargeViewModel viewModel = mViewModel;
            android.databinding.ObservableBoolean viewModelRadio1Checked = null;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                viewModelRadio1Checked = viewModel.alipayChosen;
                if (viewModelRadio1Checked != null) {
                    viewModelRadio1Checked.set(temp);
                }
            }
        }
    };

    /**
     * Same two-way write-back as mRadio1Listener, for radioButton2 into viewModel.wechatChosen.
     */
    private android.databinding.InverseBindingListener mRadio2Listener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean temp = radioButton2.isChecked();
            com.lorravo.yuki.model2.RechargeViewModel viewModel = mViewModel;
            android.databinding.ObservableBoolean viewModelRadio2Checked = null;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                viewModelRadio2Checked = viewModel.wechatChosen;
                if (viewModelRadio2Checked != null) {
                    viewModelRadio2Checked.set(temp);
                }
            }
        }
    };

    /**
     * Copies the typed amount text into viewModel.message on every edit, which in turn dirties bit
     * 0x10 and refreshes the clear button's visibility.
     */
    private android.databinding.InverseBindingListener mEditTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String temp = android.databinding.adapters.TextViewBindingAdapter.getTextString(amountInput);
            com.lorravo.yuki.model2.RechargeViewModel viewModel = mViewModel;
            android.databinding.ObservableField<String> viewModelAmount = null;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                viewModelAmount = viewModel.message;
                if (viewModelAmount != null) {
                    viewModelAmount.set(temp);
                }
            }
        }
    };

    static {
        // Slots 10 to 14 come after the slots 0 to 9 used by views found through binding tags. The
        // constructor casts bindings[10] to bindings[14] by these same numbers, so a slot changed
        // here must be changed there too.
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.layout_content, 13);
        sViewsWithIds.put(R.id.tv_money, 14);
    }

    /**
     * Finds all fifteen views in one mapBindings pass, then marks everything dirty so that the
     * first executeBindings pushes the whole state.
     */
    public BalanceRechargeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the number of observable local fields, ids 0 to 7, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 8);
        // 15 is the size of the bindings array: slots 0 to 9 hold tagged views and slots 10 to 14
        // hold the id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.radioButton1 = (android.widget.RadioButton) bindings[7];
        // Views found by their binding tag have that tag cleared once they are found; the id-only
        // ones, such as appbar, keep their tags.
        this.radioButton1.setTag(null);
        this.radioButton2 = (android.widget.RadioButton) bindings[8];
        this.radioButton2.setTag(null);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[10];
        this.submitButton = (android.widget.Button) bindings[9];
        this.submitButton.setTag(null);
        this.amountInput = (android.widget.EditText) bindings[5];
        this.amountInput.setTag(null);
        this.layoutContent = (android.widget.LinearLayout) bindings[13];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearButton = (android.widget.ImageView) bindings[6];
        this.clearButton.setTag(null);
        this.checkBox1 = (android.widget.CheckBox) bindings[4];
        this.checkBox1.setTag(null);
        this.checkBox2 = (android.widget.CheckBox) bindings[1];
        this.checkBox2.setTag(null);
        this.checkBox3 = (android.widget.CheckBox) bindings[2];
        this.checkBox3.setTag(null);
        this.checkBox4 = (android.widget.CheckBox) bindings[3];
        this.checkBox4.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[12];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[11];
        this.tvMoney = (android.widget.TextView) bindings[14];
        setRootTag(root);
        // Replaces the -1 start value of mDirtyFlags with only the invalidate bit 0x200, which is
        // part of every mask in executeBindings.
        invalidateAll();
    }
    /**
     * Created on first use in executeBindings and reused on later passes, with init pointing them
     * at the current model. mOnClickListener1 holds the amount handler, mOnClickListener2 the pay
     * handler and mOnClickListener3 the clear-button handler.
     */
    private OnClickListenerImpl mOnClickListener1;
    private OnClickListenerImpl1 mOnClickListener2;
    private OnClickListenerImpl2 mOnClickListener3;

    /**
     * Called when a registered observable sends a notice. localFieldId is the slot given to
     * updateRegistration, so case 4 is viewModel.message and the other cases are
     * ObservableBooleans. Returning true makes the library ask for a rebind; an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckBox4Checked((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRadio2Checked((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelRadio1Checked((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelCheckBox2Checked((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelAmount((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelCheckBox1Checked((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelCheckBox3Checked((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelSubmitEnabled((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; that is the whole-value notice an ObservableBoolean sends from
     * set. Any other id is ignored and returns false, and the seven methods below follow the same
     * pattern with their own bit.
     */
    private boolean onChangeViewModelCheckBox4Checked(android.databinding.ObservableBoolean ViewModelCheckBox4Checked, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelRadio2Checked(android.databinding.ObservableBoolean ViewModelRadio2Checked, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelRadio1Checked(android.databinding.ObservableBoolean ViewModelRadio1Checked, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckBox2Checked(android.databinding.ObservableBoolean ViewModelCheckBox2Checked, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(android.databinding.ObservableField<String> ViewModelAmount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckBox1Checked(android.databinding.ObservableBoolean ViewModelCheckBox1Checked, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckBox3Checked(android.databinding.ObservableBoolean ViewModelCheckBox3Checked, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(android.databinding.ObservableBoolean ViewModelSubmitEnabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    /**
     * Reads every value whose bits are dirty and registers the observables it reads, and only then
     * writes to the views. Each write is guarded by the same mask as its read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A notice that arrives while the views are
        // being updated then sets a fresh bit and asks for a new rebind, instead of being wiped
        // out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelCheckBox4Checked = null;
        java.lang.String viewModelAmountGet = null;
        com.ethanhua.app.action.GuardedAction<com.ethanhua.app.text.TextChangeBinder.TextChangeEvent> viewModelAmountChangeAction = null;
        boolean viewModelRadio2CheckedGet = false;
        OnClickListenerImpl2 viewModelOnSelectClick = null;
        boolean viewModelCheckBox4CheckedGet = false;
        OnClickListenerImpl1 viewModelOnPayClick = null;
        com.lorravo.yuki.model2.RechargeViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnAmountChecked = null;
        boolean viewModelSubmitEnabledGet = false;
        int viewModelAmountEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelRadio1CheckedGet = false;
        boolean viewModelCheckBox1CheckedGet = false;
        boolean viewModelCheckBox2CheckedGet = false;
        boolean viewModelCheckBox3CheckedGet = false;

        // 0x3ff covers bits 0x1 to 0x200, which is every flag this class sets in mDirtyFlags. With
        // none of them set, no value is read and every view write below finds its mask clear.
        if (((dirtyFlags & 0x3ffL) != 0)) {

                // Each mask is one field bit plus 0x100 (new model) and 0x200 (invalidate). For
                // example, 0x301 holds check50's bit 0x1, so a change to check50 alone re-reads
                // only that value and sets only checkBox4.
                if (((dirtyFlags & 0x301L) != 0)) {

                        if (viewModel != null) {
                            viewModelCheckBox4Checked = viewModel.check50;
                        }
                        // Registers slot 0 on the current check50 so that its next set reaches
                        // onFieldChange. Passing null after the model is cleared drops the old
                        // registration.
                        updateRegistration(0, viewModelCheckBox4Checked);

                        if (viewModelCheckBox4Checked != null) {
                            viewModelCheckBox4CheckedGet = viewModelCheckBox4Checked.get();
                        }
                }
                // The handlers and the change action depend only on which model is set, so 0x100
                // or 0x200 is enough to refresh them. With a null model they stay null, and the
                // listeners below are cleared.
                if (((dirtyFlags & 0x300L) != 0) && (viewModel != null)) {

                        viewModelAmountChangeAction = viewModel.amountChangeAction;
                        // Each cached listener is built on first use and pointed at the current
                        // model by init, which returns null for a null model.
                        viewModelOnSelectClick = (((mOnClickListener3 == null) ? (mOnClickListener3 = new OnClickListenerImpl2()) : mOnClickListener3).init(viewModel));
                        viewModelOnPayClick = (((mOnClickListener2 == null) ? (mOnClickListener2 = new OnClickListenerImpl1()) : mOnClickListener2).init(viewModel));
                        viewModelOnAmountChecked = (((mOnClickListener1 == null) ? (mOnClickListener1 = new OnClickListenerImpl()) : mOnClickListener1).init(viewModel));
                }
                if (((dirtyFlags & 0x302L) != 0)) {
                        android.databinding.ObservableBoolean viewModelRadio2Checked = null;

                        if (viewModel != null) {
                            viewModelRadio2Checked = viewModel.wechatChosen;
                        }
                        updateRegistration(1, viewModelRadio2Checked);

                        if (viewModelRadio2Checked != null) {
                            viewModelRadio2CheckedGet = viewModelRadio2Checked.get();
                        }
                }
                if (((dirtyFlags & 0x304L) != 0)) {
                        android.databinding.ObservableBoolean viewModelRadio1Checked = null;

                        if (viewModel != null) {
                            viewModelRadio1Checked = viewModel.alipayChosen;
                        }
                        updateRegistration(2, viewModelRadio1Checked);

                        if (viewModelRadio1Checked != null) {
                            viewModelRadio1CheckedGet = viewModelRadio1Checked.get();
                        }
                }
                if (((dirtyFlags & 0x308L) != 0)) {
                        android.databinding.ObservableBoolean viewModelCheckBox2Checked = null;

                        if (viewModel != null) {
                            viewModelCheckBox2Checked = viewModel.check15;
                        }
                        updateRegistration(3, viewModelCheckBox2Checked);

                        if (viewModelCheckBox2Checked != null) {
                            viewModelCheckBox2CheckedGet = viewModelCheckBox2Checked.get();
                        }
                }
                if (((dirtyFlags & 0x310L) != 0)) {
                        android.databinding.ObservableField<String> viewModelAmount = null;

                        if (viewModel != null) {
                            viewModelAmount = viewModel.message;
                        }
                        updateRegistration(4, viewModelAmount);

                        if (viewModelAmount != null) {
                            viewModelAmountGet = viewModelAmount.get();
                        }

                        // Example: a message of "" or null gives true and then GONE; a message of
                        // "50" gives false and then VISIBLE.
                        boolean viewModelAmountEmpty = android.text.TextUtils.isEmpty(viewModelAmountGet);
                    if((dirtyFlags & 0x310L) != 0) {
                        if(viewModelAmountEmpty) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                        // the clear button is only shown while there is text to clear
                        viewModelAmountEmptyViewGONEViewVISIBLE = viewModelAmountEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                if (((dirtyFlags & 0x320L) != 0)) {
                        android.databinding.ObservableBoolean viewModelCheckBox1Checked = null;

                        if (viewModel != null) {
                            viewModelCheckBox1Checked = viewModel.check100;
                        }
                        updateRegistration(5, viewModelCheckBox1Checked);

                        if (viewModelCheckBox1Checked != null) {
                            viewModelCheckBox1CheckedGet = viewModelCheckBox1Checked.get();
                        }
                }
                if (((dirtyFlags & 0x340L) != 0)) {
                        android.databinding.ObservableBoolean viewModelCheckBox3Checked = null;

                        if (viewModel != null) {
                            viewModelCheckBox3Checked = viewModel.check30;
                        }
                        updateRegistration(6, viewModelCheckBox3Checked);

                        if (viewModelCheckBox3Checked != null) {
                            viewModelCheckBox3CheckedGet = viewModelCheckBox3Checked.get();
                        }
                }
                if (((dirtyFlags & 0x380L) != 0)) {
                        android.databinding.ObservableBoolean viewModelSubmitEnabled = null;

                        if (viewModel != null) {
                            viewModelSubmitEnabled = viewModel.payEnabled;
                        }
                        updateRegistration(7, viewModelSubmitEnabled);

                        if (viewModelSubmitEnabled != null) {
                            viewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                        }
                }
        }
        if ((dirtyFlags & 0x304L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton1, viewModelRadio1CheckedGet);
        }
        // The inverse listeners read mViewModel when they fire rather than keeping a model of
        // their own. So they are attached only on a full invalidate and stay valid through later
        // setViewModel calls.
        if ((dirtyFlags & 0x200L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioButton1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mRadio1Listener);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioButton2, (android.widget.CompoundButton.OnCheckedChangeListener)null, mRadio2Listener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mEditTextListener);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton2, viewModelRadio2CheckedGet);
        }
        // The submit button follows payEnabled. With no model, or a null field, the value read is
        // false and the button is disabled.
        if ((dirtyFlags & 0x380L) != 0) {
            this.submitButton.setEnabled(viewModelSubmitEnabledGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The four check boxes share one amount handler; the handler receives the clicked view
            // to tell them apart.
            this.submitButton.setOnClickListener(viewModelOnPayClick);
            // Binds the text-change action under the same 0x300 mask as the click handlers, so it
            // is null whenever no model is set.
            com.ethanhua.app.text.TextChangeBinder.bindTextChanges(this.amountInput, null, viewModelAmountChangeAction, null);
            this.clearButton.setOnClickListener(viewModelOnSelectClick);
            this.checkBox1.setOnClickListener(viewModelOnAmountChecked);
            this.checkBox2.setOnClickListener(viewModelOnAmountChecked);
            this.checkBox3.setOnClickListener(viewModelOnAmountChecked);
            this.checkBox4.setOnClickListener(viewModelOnAmountChecked);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Setting the text fires the inverse listener, which writes the same value back into
            // viewModel.message.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, viewModelAmountGet);
            // Uses the visibility worked out in the 0x310 block, so the clear button hides as soon
            // as message becomes empty or null.
            this.clearButton.setVisibility(viewModelAmountEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox1, viewModelCheckBox1CheckedGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox2, viewModelCheckBox2CheckedGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox3, viewModelCheckBox3CheckedGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox4, viewModelCheckBox4CheckedGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lorravo.yuki.model2.RechargeViewModel viewModel;
        /**
         * Stores the model and returns null for a null one. setOnClickListener then gets null, so
         * no listener can call into a missing model.
         */
        public OnClickListenerImpl init(com.lorravo.yuki.model2.RechargeViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the model set by the last init. The same instance is shared by all four check
            // boxes.
            this.viewModel.onAmountChecked(arg0);
        }
    }
    /**
     * Passes submitButton clicks on to the model's onPayClick, with the same init that returns
     * null for a null model.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lorravo.yuki.model2.RechargeViewModel viewModel;
        public OnClickListenerImpl1 init(com.lorravo.yuki.model2.RechargeViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onPayClick(arg0);
        }
    }
    /**
     * Forwards clear button clicks to the model's onSelectClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.lorravo.yuki.model2.RechargeViewModel viewModel;
        public OnClickListenerImpl2 init(com.lorravo.yuki.model2.RechargeViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onSelectClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Sets bit 0x100, which makes the next pass re-read every observable, register each one on the
     * new model and rebind the handlers; requestRebind then schedules that pass.
     */
    public void setViewModel(com.lorravo.yuki.model2.RechargeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and changes nothing. A value of
     * the wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setViewModel((com.lorravo.yuki.model2.RechargeViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Any remaining bit, including a full invalidate, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns instead of ORing, so other pending bits are dropped. Nothing is lost, because 0x200
     * is part of every mask in executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Accepts only a view tagged layout/fragment_balancerecharge_0. A view with any other tag, or
     * none, throws a RuntimeException that names the tag found.
     */
    public static BalanceRechargeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_balancerecharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BalanceRechargeBinding(bindingComponent, view);
    }
}
