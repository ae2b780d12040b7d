/*
 * Shows a rent slot and its fee as a single line in one TextView, taken from a RentViewModel.
 * setPointViewModel stores the model and marks bit 0x4. Changes to the registered fee observable
 * (slot 0) mark bit 0x1, and changes to the slot observable (slot 1) mark 0x2. invalidateAll marks
 * 0x8. executeBindings rebuilds and sets the whole text whenever any of these four bits is
 * present.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.model2.RentViewModel;

public class OrderInfoWindowBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    public final FrameLayout root;

    private RentViewModel order;
    private long mDirtyFlags = -1;

    private final TextView priceText;

    public OrderInfoWindowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: 0 for rentFee and 1 for rentSlot.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.priceText = (TextView) bindings[1];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static OrderInfoWindowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/order_info_window_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderInfoWindowBinding(bindingComponent, view);
    }

    /**
     * fieldId 0 means the whole observable changed; only that id marks a bit and requests a
     * rebind.
     */
    private boolean onChangeOrderPrice(ObservableDouble Order, int fieldId) {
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

    private boolean onChangeOrderTitle(ObservableField<String> Order, int fieldId) {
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
     * Bit 0x4 forces both observables to be reread and re-registered against the new model;
     * notifyPropertyChanged(11) announces the change to outside listeners.
     */
    public void setPointViewModel(RentViewModel Order) {
        this.order = Order;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrderPrice((ObservableDouble) object, fieldId);
            case 1:
                return onChangeOrderTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        java.lang.String orderTitleOrderPriceGetDoubleOrderPriceString = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorravo.yuki.model2.RentViewModel order = this.order;

        // 0xf covers all four bits, so any change rebuilds the full string instead of patching one
        // part.
        if ((dirtyFlags & 0xfL) != 0) {
            ObservableDouble orderPrice;
            ObservableField<String> orderTitle;
            if (order != null) {
                orderPrice = order.rentFee;
                orderTitle = order.rentSlot;
            } else {
                orderTitle = null;
                orderPrice = null;
            }
            // Registering on each pass moves both listeners off a previous model, or removes them
            // when the model or its fields are null.
            updateRegistration(0, orderPrice);
            updateRegistration(1, orderTitle);

            // A null fee observable reads as 0.0 and is formatted as "0.00".
            double orderPriceGetDouble = orderPrice != null ? orderPrice.get() : 0.0;
            java.lang.String orderTitleJavaLangObjectNullOrderTitle = orderTitle != null ? orderTitle.get() : null;

            // "%.2f" keeps two decimals and uses the default locale's decimal separator, so 12.5
            // becomes "12.50".
            java.lang.String stringFormat = java.lang.String.format("%.2f", Double.valueOf(orderPriceGetDouble));
            // The text is built in this order: slot, the "pre" resource text, the formatted fee,
            // then the "yuan" resource text. For example, slot "A1" with fee 12.5 gives "A1", then
            // the pre text, then "12.50", then the yuan text. A null slot is concatenated as the
            // word "null".
            java.lang.String titleWithPrefix = orderTitleJavaLangObjectNullOrderTitle + priceText.getResources().getString(R.string.pre);
            java.lang.String titleWithPrice = titleWithPrefix + stringFormat;
            orderTitleOrderPriceGetDoubleOrderPriceString = titleWithPrice + priceText.getResources().getString(R.string.yuan);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.priceText, orderTitleOrderPriceGetDoubleOrderPriceString);
        }
    }

    /**
     * BR.rentModel is the only variable id accepted; every other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.rentModel:
                setPointViewModel((RentViewModel) variable);
                break;
            default:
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

    /**
     * 0x8 is inside the 0xf mask, so the next pass rebuilds the text.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
