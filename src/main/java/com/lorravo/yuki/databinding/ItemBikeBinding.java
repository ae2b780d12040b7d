/*
 * Binds an account view model to a row of two icons and two texts, refreshing each view only when
 * its source observable, the item or the whole binding changes. setItem and the five onChange
 * handlers set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits, re-reads the affected observables from the current item, re-registers them in slots 0 to 4
 * and pushes the values to the views. The label text is built from two observables, mileageInteger
 * and mileageDecimal, plus two string resources, so a change to either part rebuilds the whole
 * text.
 */
package com.lorravo.yuki.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.adapter.ViewHelper;
import com.lorravo.yuki.model2.AccountViewModel;

/**
 * Binds a bike row of two icons and two texts. Bits 1, 2, 4, 8 and 16 mark changes to
 * mileageDecimal, nickname, couponCount, mileageInteger and depositState; bit 32 means the item was
 * replaced and bit 64 means a full rebind.
 */
public class ItemBikeBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Read only inside executeBindings, so replacing it has no effect on the views until the next
     * binding pass.
     */
    private AccountViewModel item;
    private long mDirtyFlags;
    public final RelativeLayout container;
    private final TextView label;
    public final ImageView statusIcon;
    public final ImageView typeIcon;
    public final TextView value;

    public ItemBikeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five observable slots, matching the updateRegistration indices 0 to 4 in
        // executeBindings.
        super(bindingComponent, root, 5);
        // All bits stay set until invalidateAll below narrows them to 64.
        this.mDirtyFlags = -1L;
        // Five tagged views: 0 is the container, 1 typeIcon, 2 value, 3 statusIcon and 4 label.
        Object[] bindings = mapBindings(bindingComponent, root, 5, ItemBikeBinding.sIncludes, ItemBikeBinding.sViewsWithIds);
        this.statusIcon = (ImageView) bindings[3];
        this.statusIcon.setTag((Object) null);
        this.typeIcon = (ImageView) bindings[1];
        this.typeIcon.setTag((Object) null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag((Object) null);
        // Holds view index 4, which receives the combined mileage text, while the public field
        // named value shows the bike code (nickname).
        this.label = (TextView) bindings[4];
        this.label.setTag((Object) null);
        this.value = (TextView) bindings[2];
        this.value.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only a root tagged for the item_bike layout; any other tag throws a RuntimeException
     * that names it.
     */
    public static ItemBikeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/item_bike_0".equals(view.getTag())) {
            return new ItemBikeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Slot 0 (mileageDecimal). A whole-value change (fieldId 0) sets bit 1 and returns true to
     * trigger a rebind; other field ids return false.
     */
    private boolean onChangeFirstLabel(android.databinding.ObservableField<String> viewModel, int fieldId) {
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
     * Slot 1 (nickname) sets bit 2; only the value text depends on it.
     */
    private boolean onChangeSecondLabel(android.databinding.ObservableField<String> viewModel, int fieldId) {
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

    /**
     * Slot 2 (couponCount) sets bit 4, which refreshes typeIcon.
     */
    private boolean onChangeIconRes(android.databinding.ObservableField<Integer> viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 4;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 3 (mileageInteger) sets bit 8. It shares the label with slot 0, so mask 105 covers both
     * bits.
     */
    private boolean onChangeValue(android.databinding.ObservableField<String> viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 8;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 4 (depositState) sets bit 16, which refreshes statusIcon.
     */
    private boolean onChangeTypeIconRes(android.databinding.ObservableField<Integer> viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 16;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by slot number. The casts are unchecked, so each slot must only ever be
        // registered with the observable type its handler expects.
        switch (localFieldId) {
            case 0:
                return onChangeFirstLabel((android.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeSecondLabel((android.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeIconRes((android.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangeValue((android.databinding.ObservableField) object, fieldId);
            case 4:
                return onChangeTypeIconRes((android.databinding.ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 32 is part of every view mask, so the next pass re-reads all five observables from the
     * new item. With a null item the value text becomes null. The label still gets the point and
     * continuation strings around two "null" pieces.
     */
    public void setItem(AccountViewModel item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 32;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String labelStrValueGetContinuation = null;
        Integer iconResGet = null;
        String secondLabelGet = null;
        Integer typeIconResGet = null;
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so bits set while the views are being
        // updated start another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AccountViewModel item = this.item;
        String firstLabelGet = null;
        String valueGet = null;
        android.databinding.ObservableField<String> firstLabel = null;
        android.databinding.ObservableField<String> secondLabel = null;
        android.databinding.ObservableField<Integer> iconRes = null;
        android.databinding.ObservableField<String> value = null;
        android.databinding.ObservableField<Integer> typeIconRes = null;
        // 127 covers every bit from 1 to 64. For example, a nickname change gives dirtyFlags 2,
        // which hits only mask 98, so just the value text is set.
        if ((127 & dirtyFlags) != 0) {
            // Mask 105 is 1+8+32+64, so the combined label is rebuilt whenever either mileage part
            // changes.
            if ((105 & dirtyFlags) != 0) {
                if (item != null) {
                    firstLabel = item.mileageDecimal;
                }
                // Registration runs even for a null observable, which releases the slot's previous
                // listener when the item was replaced.
                updateRegistration(0, firstLabel);
                if (item != null) {
                    value = item.mileageInteger;
                }
                updateRegistration(3, value);
                if (firstLabel != null) {
                    firstLabelGet = firstLabel.get();
                }
                if (value != null) {
                    valueGet = value.get();
                }
                // Builds mileageInteger + point + mileageDecimal + continuation. A null piece is
                // concatenated as the text "null" rather than skipped.
                String labelValue = valueGet + this.label.getResources().getString(R.string.point);
                // For example, mileageInteger "12" and mileageDecimal "5" give "12", then the
                // point string, then "5", then the continuation string.
                labelStrValueGetContinuation = (labelValue + firstLabelGet) + this.label.getResources().getString(R.string.continuation);
            }
            // 98 is 2+32+64: a nickname change, a new item or a full rebind.
            if ((98 & dirtyFlags) != 0) {
                if (item != null) {
                    secondLabel = item.nickname;
                }
                updateRegistration(1, secondLabel);
                if (secondLabel != null) {
                    secondLabelGet = secondLabel.get();
                }
            }
            // 100 is 4+32+64. The resource is passed on as an Integer, which stays null when the
            // item or the observable is null.
            if ((100 & dirtyFlags) != 0) {
                if (item != null) {
                    iconRes = item.couponCount;
                }
                updateRegistration(2, iconRes);
                if (iconRes != null) {
                    iconResGet = iconRes.get();
                }
            }
            // depositState (the battery icon) feeds the status icon and couponCount (the bike
            // state icon) feeds the type icon.
            if ((112 & dirtyFlags) != 0) {
                if (item != null) {
                    typeIconRes = item.depositState;
                }
                updateRegistration(4, typeIconRes);
                if (typeIconRes != null) {
                    typeIconResGet = typeIconRes.get();
                }
            }
        }
        // The view updates run after all reads, each behind the same mask as its read, so a view
        // is only touched when its value was recomputed in this pass.
        if ((112 & dirtyFlags) != 0) {
            ViewHelper.setImageRes(this.statusIcon, typeIconResGet);
        }
        if ((100 & dirtyFlags) != 0) {
            ViewHelper.setImageRes(this.typeIcon, iconResGet);
        }
        if ((105 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, labelStrValueGetContinuation);
        }
        if ((98 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.value, secondLabelGet);
        }
    }

    /**
     * Only BR.viewModel is accepted, and the value must be an AccountViewModel or the cast throws
     * ClassCastException. Other ids return false and change nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setItem((AccountViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one added during a running pass, counts as pending.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 64 alone is enough, because every mask tested in executeBindings() includes
            // bit 64.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }
}
