/*
 * Binds a profile view model to a coupon row of four texts: email picks the amount unit, and
 * phone, address and name feed the valid-day, status and name texts. Observable changes, setItem
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * them, re-reads and re-registers the affected observables in slots 0 to 3, and sets only the
 * texts whose mask was hit. The amount text compares email with a string resource to pick a unit
 * and puts idNumber in front of it; idNumber is read directly and is never registered.
 */
package com.lorravo.yuki.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.model2.ProfileViewModel;

/**
 * Binds a coupon row. Bits: 1 type (email), 2 validDay (phone), 4 status (address), 8 name, 16
 * item replaced, 32 full rebind; bits 64 and 128 only record which branch the type check took.
 */
public class ItemCouponBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Also supplies the Resources that executeBindings uses to look up the coupon type and unit
     * strings.
     */
    public final TextView amountText;
    private final FrameLayout container;
    private final TextView nameText;
    private final TextView statusText;
    private ProfileViewModel item;
    private long mDirtyFlags;
    private final TextView validDayText;

    public ItemCouponBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four observable slots: 0 is email, 1 phone, 2 address and 3 name.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1L;
        // Five tagged views: 0 is the container, 1 the name, 2 the valid day, 3 the status and 4
        // the amount.
        Object[] bindings = mapBindings(bindingComponent, root, 5, ItemCouponBinding.sIncludes, ItemCouponBinding.sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag((Object) null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag((Object) null);
        this.validDayText = (TextView) bindings[2];
        this.validDayText.setTag((Object) null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag((Object) null);
        this.amountText = (TextView) bindings[4];
        this.amountText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a root tagged for the item_coupon layout is accepted; other tags throw a
     * RuntimeException.
     */
    public static ItemCouponBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/item_coupon_0".equals(view.getTag())) {
            return new ItemCouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Slot 3. A whole-value change sets bit 8, which mask 56 turns into a refresh of the name
     * text.
     */
    private boolean onChangeName(android.databinding.ObservableField<String> viewModel, int fieldId) {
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
     * Slot 1. Bit 2 drives mask 50, the valid-day text.
     */
    private boolean onChangeValidDay(android.databinding.ObservableField<String> viewModel, int fieldId) {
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
     * Slot 2. Bit 4 drives mask 52, the status text.
     */
    private boolean onChangeStatus(android.databinding.ObservableField<String> viewModel, int fieldId) {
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
     * Slot 0. Bit 1 drives mask 49, the amount text.
     */
    private boolean onChangeType(android.databinding.ObservableField<String> viewModel, int fieldId) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by slot. Each slot must carry the observable type its handler casts to, which
        // holds only while the updateRegistration indices in executeBindings stay in step with
        // this switch.
        switch (localFieldId) {
            case 0:
                return onChangeType((android.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeValidDay((android.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeStatus((android.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangeName((android.databinding.ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 16 lies in every view mask, so the next pass re-reads and re-registers all four
     * observables from the new item.
     */
    public void setItem(ProfileViewModel item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 16;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String nameGetString = null;
        String validDayStrGet = null;
        String statusGet = null;
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so changes that arrive during the pass
        // schedule another one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String typeIsGeJavaLangObjectNullString = null;
        ProfileViewModel item = this.item;
        android.databinding.ObservableField<String> name = null;
        android.databinding.ObservableField<String> validDay = null;
        android.databinding.ObservableField<String> status = null;
        android.databinding.ObservableField<String> type = null;
        String typeIsGeJavaLangObjectNullTypeGetString = null;
        String validDayGet = null;
        // 63 covers bits 1 to 32. For example, a phone change alone gives dirtyFlags 2, which hits
        // only mask 50.
        if ((63 & dirtyFlags) != 0) {
            if ((49 & dirtyFlags) != 0) {
                if (item != null) {
                    type = item.email;
                }
                updateRegistration(0, type);
                if (type != null) {
                    typeIsGeJavaLangObjectNullString = type.get();
                }
                // Calling equals on the resource string lets a null email simply compare false,
                // which selects the discount unit.
                boolean isFull = this.amountText.getResources().getString(R.string.crashCoupon).equals(typeIsGeJavaLangObjectNullString);
                if ((49 & dirtyFlags) != 0) {
                    if (isFull) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                if (isFull) {
                    typeIsGeJavaLangObjectNullTypeGetString = this.amountText.getResources().getString(R.string.yuan);
                } else {
                    typeIsGeJavaLangObjectNullTypeGetString = this.amountText.getResources().getString(R.string.discount);
                }
                // idNumber is not registered, so a change to it alone does not refresh the amount
                // until email changes, the item is replaced or everything is rebound. For example,
                // an email equal to the crashCoupon string and an idNumber of "10" give "10"
                // followed by the yuan string; a null item shows only the discount string.
                if (item != null) {
                    typeIsGeJavaLangObjectNullTypeGetString = item.idNumber.get() + typeIsGeJavaLangObjectNullTypeGetString;
                }
            }
            if ((50 & dirtyFlags) != 0) {
                if (item != null) {
                    validDay = item.phone;
                }
                updateRegistration(1, validDay);
                if (validDay != null) {
                    validDayGet = validDay.get();
                }
                // The valid-day resource is always put first, and a null phone or item adds the
                // text "null" after it.
                validDayStrGet = this.validDayText.getResources().getString(R.string.validay) + validDayGet;
            }
            if ((52 & dirtyFlags) != 0) {
                if (item != null) {
                    status = item.address;
                }
                updateRegistration(2, status);
                if (status != null) {
                    statusGet = status.get();
                }
            }
            if ((56 & dirtyFlags) != 0) {
                if (item != null) {
                    name = item.name;
                }
                updateRegistration(3, name);
                if (name != null) {
                    nameGetString = name.get();
                }
            }
        }
        // Each view is set under the same mask as its read above, so only recomputed values reach
        // the views.
        if ((56 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameGetString);
        }
        if ((50 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.validDayText, validDayStrGet);
        }
        if ((52 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusGet);
        }
        if ((49 & dirtyFlags) != 0) {
            // The amount text shows the value (idNumber) followed by the unit picked from type.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, typeIsGeJavaLangObjectNullTypeGetString);
        }
    }

    /**
     * Only BR.viewModel is handled, with a cast to ProfileViewModel; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setItem((ProfileViewModel) variable);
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

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits. 32 is contained in masks 49, 50, 52 and 56, so every
            // text is rebuilt.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }
}
