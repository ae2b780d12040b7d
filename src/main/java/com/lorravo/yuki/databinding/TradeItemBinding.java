/*
 * Fills a trade row from a TradeItem's observable fields. subject goes to titleText, time to
 * statusText, balance to balanceText behind a string-resource prefix, and amount to changeText
 * with a prefix and colour chosen by its sign. Setters and field callbacks only set dirty bits
 * under a lock. executeBindings takes and clears the mask, re-reads and re-registers each field
 * whose own bit, the model bit or the invalidate-all bit is set, and writes only the views whose
 * inputs it recomputed.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorravo.yuki.R;

/**
 * Binds a trade row with title, status, balance and profit. Each observable field has its own
 * dirty bit: subject 0x1, balance 0x2, amount 0x4, time 0x8, model 0x10 and invalidate-all 0x20.
 */
public class TradeItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView balanceText;
    private final android.widget.TextView changeText;
    private final android.widget.RelativeLayout root;
    private final android.widget.TextView statusText;
    private final android.widget.TextView titleText;
    // variables
    private com.lorravo.yuki.model2.TradeItem mModel;
    // status bit flags
    private long mDirtyFlags = -1L;

    public TradeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four observer slots, 0 to 3, matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 4);
        // Five view slots: 0 is the root, then 1 titleText, 2 statusText, 3 balanceText and 4
        // changeText.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.changeText = (android.widget.TextView) bindings[4];
        this.changeText.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[3];
        this.balanceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20 and drops pending bits. 0x20 is part of every field mask, so every view
            // is rewritten.
            mDirtyFlags = 0x20L;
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
     * Only id 14 is accepted and routed to setModel. Other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 14:
                setModel((com.lorravo.yuki.model2.TradeItem) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 is in all four field masks (0x31, 0x32, 0x34, 0x38), so a new item re-reads and
     * re-registers every field.
     */
    public void setModel(com.lorravo.yuki.model2.TradeItem Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public static TradeItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view without this exact tag, or with none, throws before any cast.
        if (!"layout/item_trade_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TradeItemBinding(bindingComponent, view);
    }

    /**
     * Slot 1 (balance). Only fieldId 0 sets bit 0x2; other fieldIds return false.
     */
    private boolean onChangeModelBalance(android.databinding.ObservableDouble ModelBalance, int fieldId) {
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

    private boolean onChangeModelTitle(android.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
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
     * Slot 2 (amount). Only fieldId 0 sets bit 0x4.
     */
    private boolean onChangeModelProfit(android.databinding.ObservableDouble ModelProfit, int fieldId) {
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

    private boolean onChangeModelStatus(android.databinding.ObservableField<java.lang.String> ModelStatus, int fieldId) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers come from the updateRegistration calls: 0 is subject, 1 is balance,
        // 2 is amount and 3 is time.
        switch (localFieldId) {
            case 0:
                return onChangeModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeModelBalance((android.databinding.ObservableDouble) object, fieldId);
            case 2:
                return onChangeModelProfit((android.databinding.ObservableDouble) object, fieldId);
            case 3:
                return onChangeModelStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so changes that arrive during this
            // pass start another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double modelBalanceGet = 0.0;
        android.databinding.ObservableDouble modelProfit = null;
        java.lang.String modelTitleGet1 = null;
        int modelProfitColor = 0;
        double modelProfitGet = 0.0;
        android.databinding.ObservableField<java.lang.String> modelTitle1 = null;
        android.databinding.ObservableField<java.lang.String> modelStatus = null;
        java.lang.String modelStatusGet2 = null;
        com.lorravo.yuki.model2.TradeItem model = mModel;
        boolean modelProfitGreaterThanZero = false;
        java.lang.String stringFormatModelBalanceGet2f = null;
        android.databinding.ObservableDouble modelBalance1 = null;
        java.lang.String modelBalanceJavaLangStringBalanceModelBalanceJavaLangStringPlusModelBalance = null;
        java.lang.String stringFormatModelProfitGet2f = null;

        // 0x3f covers all six bits, so any pending bit enters this block; the per-field masks
        // inside decide what is re-read.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (model != null) {
                    // read model.subject
                    modelTitle1 = model.subject;
                }

                // Called even with null, so a new model drops the listener on the old model's
                // subject field.
                updateRegistration(0, modelTitle1);


                if (modelTitle1 != null) {
                    // read model.subject.get()
                    modelTitleGet1 = modelTitle1.get();
                }
            }
            // 0x32 is invalidate-all, model or balance. Formatting happens here, next to the read,
            // so balanceText's value is ready for the write further down.
            if ((dirtyFlags & 0x32L) != 0) {

                if (model != null) {
                    // read model.balance
                    modelBalance1 = model.balance;
                }

                updateRegistration(1, modelBalance1);


                if (modelBalance1 != null) {
                    // read model.balance.get()
                    modelBalanceGet = modelBalance1.get();
                }


                // read String.format("%.2f", model.balance.get())
                stringFormatModelBalanceGet2f = String.format("%.2f", modelBalanceGet);
                // read @string/balance + String.format("%.2f", model.balance.get())
                modelBalanceJavaLangStringBalanceModelBalanceJavaLangStringPlusModelBalance = this.balanceText.getResources().getString(R.string.balance) + stringFormatModelBalanceGet2f;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (model != null) {
                    // read model.amount
                    modelProfit = model.amount;
                }

                updateRegistration(2, modelProfit);


                if (modelProfit != null) {
                    // read model.amount.get()
                    modelProfitGet = modelProfit.get();
                }


                // read model.amount.get() > 0
                modelProfitGreaterThanZero = modelProfitGet > 0;
                // read model.amount.get() > 0 ? @color/colorred1 : @color/colorbg3
                modelProfitColor = modelProfitGreaterThanZero ? getColorFromResource(this.changeText, R.color.colorred1) : getColorFromResource(this.changeText, R.color.colorbg3);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (model != null) {
                    // read model.time
                    modelStatus = model.time;
                }

                updateRegistration(3, modelStatus);


                if (modelStatus != null) {
                    // read model.time.get()
                    modelStatusGet2 = modelStatus.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // read String.format("%.2f", model.amount.get())
            stringFormatModelProfitGet2f = String.format("%.2f", modelProfitGet);
            // read model.amount.get() > 0 ? @string/plus + String.format("%.2f", model.amount.get()) : String.format("%.2f", model.amount.get())
            if (modelProfitGreaterThanZero) {
                stringFormatModelProfitGet2f = this.changeText.getResources().getString(R.string.plus) + stringFormatModelProfitGet2f;
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.changeText, stringFormatModelProfitGet2f);
            // The text and colour are set together, so they always reflect the same amount.
            this.changeText.setTextColor(modelProfitColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitleGet1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // statusText shows the item's time field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, modelStatusGet2);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // This writes the prefixed string built in the 0x32 branch, so the balance resource
            // text and the number always change together.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, modelBalanceJavaLangStringBalanceModelBalanceJavaLangStringPlusModelBalance);
        }
    }
}
