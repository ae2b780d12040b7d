/*
 * Binds two radio buttons both ways to a RechargePresenter's alipaySelected and wechatSelected
 * ObservableBooleans, and sets the root's visibility from a boolean. Model to view: setters and
 * field callbacks set dirty bits (alipaySelected 0x1, wechatSelected 0x2, model 0x4, visible 0x8,
 * invalidate-all 0x10), and executeBindings pushes the checked states for the bits it finds. View
 * to model: two InverseBindingListeners copy each radio's checked state into the presenter that is
 * current when the click happens. These listeners are attached only on a pass that carries the
 * invalidate-all bit.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public class DepositRechargeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.RadioButton firstRadio;
    public final android.widget.RadioButton secondRadio;
    private final android.widget.RelativeLayout root;
    // variables
    private com.lorravo.yuki.model2.RechargePresenter mModel;
    /**
     * Starts false, so the first pass sets the root to View.GONE unless setVisible(true) came
     * first.
     */
    private boolean mVisible;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener firstRadiochecked = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of firstRadio.isChecked()
            boolean firstRadiochecked = false;
            // model
            com.lorravo.yuki.model2.RechargePresenter model = mModel;
            // model.alipaySelected != null
            boolean modelAlipaySelected1boolean1 = false;
            // model.alipaySelected
            android.databinding.ObservableBoolean modelAlipaySelected1 = null;
            // model != null
            boolean modelAlipaySelectedmodel1 = false;

            // firstRadio.isChecked()
            firstRadiochecked = firstRadio.isChecked();
            // model != null
            modelAlipaySelectedmodel1 = (model) != (null);
            if (modelAlipaySelectedmodel1) {
                // model.alipaySelected
                modelAlipaySelected1 = model.alipaySelected;

                // model.alipaySelected != null
                modelAlipaySelected1boolean1 = (modelAlipaySelected1) != (null);
                if (modelAlipaySelected1boolean1) {


                    // model.alipaySelected.set(firstRadiochecked)
                    modelAlipaySelected1.set(((firstRadiochecked)));
                }
            }
        }
    };
    /**
     * Same rules as the first listener, for secondRadio and wechatSelected. Each listener writes
     * only its own field, so checking one radio does not set the other presenter field here.
     */
    private android.databinding.InverseBindingListener secondRadiochecked = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // model != null
            boolean modelboolean = false;
            // model.wechatSelected != null
            boolean modelWechatSelectedboolean1 = false;
            // model
            com.lorravo.yuki.model2.RechargePresenter model = mModel;
            // model.wechatSelected
            android.databinding.ObservableBoolean modelWechatSelected = null;
            // Inverse of secondRadio.isChecked()
            boolean secondRadiochecked = false;

            // secondRadio.isChecked()
            secondRadiochecked = secondRadio.isChecked();
            // model != null
            modelboolean = (model) != (null);
            if (modelboolean) {

                // model.wechatSelected
                modelWechatSelected = model.wechatSelected;

                // model.wechatSelected != null
                modelWechatSelectedboolean1 = (modelWechatSelected) != (null);
                if (modelWechatSelectedboolean1) {


                    // model.wechatSelected.set(secondRadiochecked)
                    modelWechatSelected.set(((secondRadiochecked)));
                }
            }
        }
    };
    // status bit flags
    private long mDirtyFlags = -1L;

    public DepositRechargeBinding(DataBindingComponent bindingComponent, View root) {
        // Two observer slots: 0 is alipaySelected and 1 is wechatSelected.
        super(bindingComponent, root, 2);
        // Three view slots: 0 is the RelativeLayout root, and 1 and 2 are the radios.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.firstRadio = (android.widget.RadioButton) bindings[1];
        this.firstRadio.setTag(null);
        this.secondRadio = (android.widget.RadioButton) bindings[2];
        this.secondRadio.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // The first pass sees 0x10. It attaches both inverse listeners and pushes both checked
        // states.
        invalidateAll();
    }

    public static DepositRechargeBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any other tag, including a missing one, throws before the views are cast.
        if (!"layout/layout_depositrecharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DepositRechargeBinding(bindingComponent, view);
    }

    /**
     * Slot 0 (alipaySelected). Only fieldId 0 marks bit 0x1 and reports a change; other fieldIds
     * return false.
     */
    private boolean onChangeModelFirst(android.databinding.ObservableBoolean ModelFirst, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 (wechatSelected). Only fieldId 0 marks bit 0x2.
     */
    private boolean onChangeModelSecond(android.databinding.ObservableBoolean ModelSecond, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 is in both 0x15 and 0x16, so both presenter fields are re-read and re-registered.
     * The inverse listeners are not re-attached, because they read mModel themselves.
     */
    public void setModel(com.lorravo.yuki.model2.RechargePresenter Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 0x8 only reaches the visibility branches (mask 0x18), so neither radio is touched.
     */
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the callback. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeModelFirst((android.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModelSecond((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a bit set during this pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelWechatSelectedGet = false;
        boolean modelAlipaySelectedGet = false;
        android.databinding.ObservableBoolean modelAlipaySelected = null;
        com.lorravo.yuki.model2.RechargePresenter model = mModel;
        android.databinding.ObservableBoolean modelWechatSelected = null;
        boolean visible = mVisible;
        int visibleViewVISIBLEViewGONE = 0;

        // 0x17 is 0x10, 0x4, 0x2 and 0x1. A visible-only change (0x8) skips the field reads.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                if (model != null) {
                    // read model.alipaySelected
                    modelAlipaySelected = model.alipaySelected;
                }

                // Registering with null when the model or field is null empties slot 0, so a
                // previous presenter's field stops driving this binding.
                updateRegistration(0, modelAlipaySelected);


                // A null model or field leaves false, so firstRadio is shown unchecked.
                if (modelAlipaySelected != null) {
                    // read model.alipaySelected.get()
                    modelAlipaySelectedGet = modelAlipaySelected.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (model != null) {
                    // read model.wechatSelected
                    modelWechatSelected = model.wechatSelected;
                }

                updateRegistration(1, modelWechatSelected);


                if (modelWechatSelected != null) {
                    // read model.wechatSelected.get()
                    modelWechatSelectedGet = modelWechatSelected.get();
                }
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {

            // read visible ? View.VISIBLE : View.GONE
            visibleViewVISIBLEViewGONE = ((visible) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstRadio, modelAlipaySelectedGet);
        }
        // Only the invalidate-all bit reaches here, so the listeners are attached once per
        // invalidateAll. Passing a null OnCheckedChangeListener means the inverse listener is the
        // only thing run on a check change.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstRadio, (android.widget.CompoundButton.OnCheckedChangeListener) null, firstRadiochecked);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondRadio, (android.widget.CompoundButton.OnCheckedChangeListener) null, secondRadiochecked);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondRadio, modelWechatSelectedGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.root.setVisibility(visibleViewVISIBLEViewGONE);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x10 and drops pending bits. 0x10 is in every mask, so everything is
            // still rebound.
            mDirtyFlags = 0x10L;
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
     * Id 5 goes to setModel and id 7 goes to setVisible. Anything else returns false. A null value
     * for id 7 fails on unboxing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 5:
                setModel((com.lorravo.yuki.model2.RechargePresenter) variable);
                break;
            case 7:
                setVisible((boolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
}
