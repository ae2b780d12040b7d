/*
 * Fills a completed-journey card from a RentOrderViewModel's observable fields and shows or hides
 * the card's root according to a boolean. The setters and the per-field change callbacks never
 * touch views. They only OR bits into the shared mDirtyFlags mask under a lock and ask for a
 * rebind. executeBindings later takes and clears that mask, re-reads and re-registers only the
 * fields whose bits are set, and writes only the views fed by those fields. The seven observable
 * fields use registration slots 0 to 6, one slot each, and onFieldChange sends each slot to its
 * own dirty bit.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds a completed-journey card. Dirty bits: bikeCode 0x1, startPoint 0x2, endPoint 0x4, rentSlot
 * 0x8, status 0x10, paidFee 0x20, returnTime 0x40, model 0x80, visible 0x100, invalidate-all 0x200.
 */
public class CompletedJourneyBinding extends ViewDataBinding {

    /**
     * Both are null, so mapBindings has no included layouts and no id-only views to resolve; all
     * eight views come from the slots of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView amountText;
    private final android.widget.TextView dateText;
    private final android.widget.TextView detailText;
    private final android.widget.TextView infoText;
    private final android.widget.LinearLayout root;
    private final android.widget.TextView stateText;
    private final android.widget.TextView subtitleText;
    private final android.widget.TextView titleText;
    // variables
    private com.lorravo.yuki.model2.RentOrderViewModel mModel;
    /**
     * Starts false, so the first pass sets the root to View.GONE unless setVisible(true) ran
     * before it.
     */
    private boolean mVisible;
    // status bit flags
    private long mDirtyFlags = -1L;

    public CompletedJourneyBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 matches the seven observer slots, 0 to 6, that executeBindings passes to
        // updateRegistration.
        super(bindingComponent, root, 7);
        // Eight view slots: index 0 is the root LinearLayout and indexes 1 to 7 are the text views
        // picked up below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.amountText = (android.widget.TextView) bindings[1];
        this.amountText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[7];
        this.detailText.setTag(null);
        this.infoText = (android.widget.TextView) bindings[3];
        this.infoText.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.stateText = (android.widget.TextView) bindings[4];
        this.stateText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[6];
        this.titleText.setTag(null);
        setRootTag(root);
        // This replaces the -1 start value with 0x200 alone. Because every mask in executeBindings
        // contains 0x200, the first pass runs every branch.
        invalidateAll();
    }

    public static CompletedJourneyBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, or with no tag at all (equals(null) is false), throws before
        // any cast is tried.
        if (!"layout/layout_completed_journey_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompletedJourneyBinding(bindingComponent, view);
    }

    /**
     * Slot 5 (paidFee). Only fieldId 0 sets bit 0x20 and returns true. Any other fieldId leaves
     * the mask unchanged and returns false, so no rebind follows.
     */
    private boolean onChangeModelAmount(android.databinding.ObservableDouble ModelAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The five string-field callbacks below follow the same pattern as onChangeModelAmount, each
     * with the bit listed in the class comment.
     */
    private boolean onChangeModelTitle(ObservableField<java.lang.String> ModelTitle, int fieldId) {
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

    private boolean onChangeModelSubtitle(ObservableField<java.lang.String> ModelSubtitle, int fieldId) {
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

    private boolean onChangeModelInfo(ObservableField<java.lang.String> ModelInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelState(ObservableField<java.lang.String> ModelState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelStatus(ObservableField<java.lang.String> ModelStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelDate(ObservableField<java.lang.String> ModelDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The field is assigned before the bit is set. Bit 0x80 is part of all seven field masks, so a
     * new model makes every field be re-read and re-registered, but visibility is not recomputed.
     */
    public void setModel(com.lorravo.yuki.model2.RentOrderViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Listeners on this binding are notified first. requestRebind only asks for a later
        // executeBindings pass and does not write views here.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Bit 0x100 lies outside 0x2ff, so the next pass re-reads no model field and only sets the
     * root's visibility.
     */
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so each cast matches what
        // was put in that slot (for example, slot 5 holds the ObservableDouble paidFee). An
        // unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeModelSubtitle((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeModelInfo((ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeModelState((ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeModelStatus((ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeModelAmount((android.databinding.ObservableDouble) object, fieldId);
            case 6:
                return onChangeModelDate((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step. A bit set while views are being
        // written lands in the fresh mask and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the model or a field is null: null text for
        // the string fields and 0.0, shown as "0.00", for the amount.
        double modelAmountGet = 0.0;
        java.lang.String stringFormatModelAmountGet2f = null;
        ObservableField<java.lang.String> modelDate = null;
        java.lang.String modelInfoGet = null;
        ObservableField<java.lang.String> modelInfo = null;
        java.lang.String modelStateGet2 = null;
        android.databinding.ObservableDouble modelAmount = null;
        ObservableField<java.lang.String> modelSubtitle = null;
        java.lang.String modelDateGet1 = null;
        com.lorravo.yuki.model2.RentOrderViewModel model = mModel;
        int visibleViewVISIBLEViewGONE = 0;
        ObservableField<java.lang.String> modelTitle = null;
        java.lang.String modelTitleGet = null;
        java.lang.String modelSubtitleGet1 = null;
        ObservableField<java.lang.String> modelStatus = null;
        boolean visible = mVisible;
        java.lang.String modelStatusGet = null;
        ObservableField<java.lang.String> modelState = null;
        double stringFormatModelAmountGet2f2 = 0.0;

        // 0x2ff covers every bit except visible (0x100). After only setVisible, the mask is 0x100,
        // and 0x100 & 0x2ff is 0, so this whole block is skipped.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // 0x281 is invalidate-all 0x200, model 0x80 and bikeCode 0x1. A bikeCode change alone
            // gives 0x1 & 0x281 = 0x1, so this branch runs. A returnTime change gives 0x40 & 0x281
            // = 0, so it is skipped.
            if ((dirtyFlags & 0x281L) != 0) {

                if (model != null) {
                    // read model.bikeCode
                    modelTitle = model.bikeCode;
                }

                // Registration runs even when modelTitle is null. That empties slot 0, so a
                // bikeCode field from a previous model stops calling back into this binding.
                updateRegistration(0, modelTitle);


                if (modelTitle != null) {
                    // read model.bikeCode.get()
                    modelTitleGet = modelTitle.get();
                }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                if (model != null) {
                    // read model.startPoint
                    modelSubtitle = model.startPoint;
                }

                updateRegistration(1, modelSubtitle);


                if (modelSubtitle != null) {
                    // read model.startPoint.get()
                    modelSubtitleGet1 = modelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                if (model != null) {
                    // read model.endPoint
                    modelInfo = model.endPoint;
                }

                updateRegistration(2, modelInfo);


                if (modelInfo != null) {
                    // read model.endPoint.get()
                    modelInfoGet = modelInfo.get();
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                if (model != null) {
                    // read model.rentSlot
                    modelState = model.rentSlot;
                }

                updateRegistration(3, modelState);


                if (modelState != null) {
                    // read model.rentSlot.get()
                    modelStateGet2 = modelState.get();
                }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                if (model != null) {
                    // read model.status
                    modelStatus = model.status;
                }

                updateRegistration(4, modelStatus);


                if (modelStatus != null) {
                    // read model.status.get()
                    modelStatusGet = modelStatus.get();
                }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                if (model != null) {
                    // read model.paidFee
                    modelAmount = model.paidFee;
                }

                updateRegistration(5, modelAmount);


                if (modelAmount != null) {
                    // read model.paidFee.get()
                    modelAmountGet = modelAmount.get();
                }


                // read String.format("%.2f", model.paidFee.get())
                stringFormatModelAmountGet2f2 = modelAmountGet;
                // Two decimals in the default locale: a paidFee of 12.5 becomes "12.50", and a
                // null model or null paidFee leaves 0.0, which becomes "0.00".
                stringFormatModelAmountGet2f = String.format("%.2f", stringFormatModelAmountGet2f2);
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                if (model != null) {
                    // read model.returnTime
                    modelDate = model.returnTime;
                }

                updateRegistration(6, modelDate);


                if (modelDate != null) {
                    // read model.returnTime.get()
                    modelDateGet1 = modelDate.get();
                }
            }
        }

        // Runs for visible (0x100) or invalidate-all (0x200). A fresh binding whose mVisible is
        // still false yields View.GONE.
        if ((dirtyFlags & 0x300L) != 0) {

            // read visible ? View.VISIBLE : View.GONE
            visibleViewVISIBLEViewGONE = ((visible) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x2a0L) != 0) {

            // Each write uses the same mask as the read that produced its value, so a view is only
            // touched when its value was recomputed in this pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, stringFormatModelAmountGet2f);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, modelDateGet1);
        }
        // The view wiring is crossed: infoText shows startPoint, subtitleText endPoint, stateText
        // status and detailText rentSlot. The text fields show only what they were given.
        if ((dirtyFlags & 0x282L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, modelSubtitleGet1);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.stateText, modelStatusGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modelInfoGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitleGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, modelStateGet2);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Only the root's visibility changes, so hiding the card also hides all seven text
            // views inside it.
            this.root.setVisibility(visibleViewVISIBLEViewGONE);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which drops any pending bits. Nothing is skipped,
            // because 0x200 appears in every mask.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts, including one set by a field change that has not been bound yet.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 14 goes to setModel and id 7 goes to setVisible. Any other id changes nothing and returns
     * false. The (boolean) cast unboxes, so a null value for id 7 throws NullPointerException, and
     * a value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 14:
                setModel((com.lorravo.yuki.model2.RentOrderViewModel) variable);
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
