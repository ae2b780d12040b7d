/*
 * Binds a deposit record to a row that shows a title, a time and a signed, colored amount. Changes
 * to the record's statusText, amount and timeText observables, setItem and invalidateAll set bits
 * 1, 2, 4, 8 and 16 in mDirtyFlags and request a rebind. executeBindings takes and clears them and
 * re-reads and re-registers the affected observables. For the amount it adds local-only bits 32 to
 * 256, which steer the text formatting after the reads. A positive amount gets the plus prefix and
 * colorred1; zero or a negative amount gets the plain number and colorbg3.
 */
package com.lorravo.yuki.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.model2.DepositRecordItem;

public class ItemDepositrecordBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView amountText;
    private final RelativeLayout container;
    private DepositRecordItem item;
    private long mDirtyFlags;
    private final TextView timeText;
    private final TextView titleText;

    public ItemDepositrecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 is statusText, 1 amount and 2 timeText.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1L;
        // Four tagged views: 0 is the container, 1 the title, 2 the time and 3 the amount.
        Object[] bindings = mapBindings(bindingComponent, root, 4, ItemDepositrecordBinding.sIncludes, ItemDepositrecordBinding.sViewsWithIds);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag((Object) null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag((Object) null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag((Object) null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a root tagged for the item_depositrecord layout is accepted; other tags throw a
     * RuntimeException.
     */
    public static ItemDepositrecordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/item_depositrecord_0".equals(view.getTag())) {
            return new ItemDepositrecordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Slot 1. A whole-value change of the ObservableDouble sets bit 2, which refreshes both the
     * text and the color of the amount view.
     */
    private boolean onChangeAmount(android.databinding.ObservableDouble amount, int fieldId) {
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
     * Slot 0. Bit 1 refreshes the title view.
     */
    private boolean onChangeTitle(android.databinding.ObservableField<String> statusText, int fieldId) {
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
     * Slot 2. Bit 4 refreshes the time view.
     */
    private boolean onChangeTime(android.databinding.ObservableField<String> timeObservable, int fieldId) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((android.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeAmount((android.databinding.ObservableDouble) object, fieldId);
            case 2:
                return onChangeTime((android.databinding.ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 8 is part of every view mask, so the next pass re-reads all three observables from the
     * new record.
     */
    public void setItem(DepositRecordItem item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 8;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String amountFormat = null;
        String statusTextGet = null;
        String timeTextGet = null;
        int amountGeJavaLangObjectNumber0 = 0;
        long dirtyFlags = 0;
        int amountGeJavaLangObjectNullNumber0 = 0;
        // Takes a snapshot and clears it under the lock; bits set during the pass remain for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DepositRecordItem item = this.item;
        String amountFormatMStringPlus = null;
        android.databinding.ObservableDouble amount = null;
        double amountGeNumber0 = 0.0d;
        android.databinding.ObservableField<String> statusText = null;
        android.databinding.ObservableField<String> timeText = null;
        // 31 covers bits 1 to 16. For example, a time change alone gives 4 and hits only mask 28.
        if ((31 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0) {
                if (item != null) {
                    statusText = item.statusText;
                }
                updateRegistration(0, statusText);
                if (statusText != null) {
                    statusTextGet = statusText.get();
                }
            }
            if ((26 & dirtyFlags) != 0) {
                if (item != null) {
                    amount = item.amount;
                }
                updateRegistration(1, amount);
                if (amount != null) {
                    // With a null item or amount the value stays 0.0, which counts as not
                    // positive.
                    amountGeNumber0 = amount.get();
                }
                amountGeJavaLangObjectNumber0 = amountGeNumber0 > 0.0d ? 1 : 0;
                // Positive amounts are shown in red with a plus sign
                if ((26 & dirtyFlags) != 0) {
                    if (amountGeJavaLangObjectNumber0 != 0) {
                        // These bits go only into the local copy, so they steer formatting in this
                        // pass and never reach mDirtyFlags.
                        dirtyFlags |= 64 | 256;
                    } else {
                        dirtyFlags |= 32 | 128;
                    }
                }
                if (amountGeJavaLangObjectNumber0 != 0) {
                    amountGeJavaLangObjectNullNumber0 = getColorFromResource(this.amountText, R.color.colorred1);
                } else {
                    amountGeJavaLangObjectNullNumber0 = getColorFromResource(this.amountText, R.color.colorbg3);
                }
            }
            if ((28 & dirtyFlags) != 0) {
                if (item != null) {
                    timeText = item.timeText;
                }
                updateRegistration(2, timeText);
                if (timeText != null) {
                    timeTextGet = timeText.get();
                }
            }
        }
        // 96 is 32|64, so the number is formatted whenever the amount was re-read, with two
        // decimals in the default locale. For example, 12.5 becomes "12.50" with the plus string
        // in front, and -3 becomes "-3.00" and is used as it is.
        if ((96 & dirtyFlags) != 0) {
            amountFormat = String.format("%.2f", Double.valueOf(amountGeNumber0));
            if ((64 & dirtyFlags) != 0) {
                amountFormatMStringPlus = this.amountText.getResources().getString(R.string.plus) + amountFormat;
            }
        }
        // Picks the final text: the plain format for zero or a negative amount, the prefixed one
        // otherwise. When the amount was not re-read the value goes unused.
        if ((26 & dirtyFlags) != 0) {
            if (amountGeJavaLangObjectNumber0 == 0) {
                amountFormatMStringPlus = amountFormat;
            }
        } else {
            amountFormatMStringPlus = null;
        }
        if ((25 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, statusTextGet);
        }
        if ((28 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeTextGet);
        }
        if ((26 & dirtyFlags) != 0) {
            // Color and text are set together under the same mask, so both always follow the same
            // sign test.
            this.amountText.setTextColor(amountGeJavaLangObjectNullNumber0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountFormatMStringPlus);
        }
    }

    /**
     * Only BR.viewModel is handled, with a cast to DepositRecordItem; other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setItem((DepositRecordItem) variable);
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
            // Replaces any pending bits. 16 lies in masks 25, 26 and 28, so all three texts are
            // rebuilt.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }
}
