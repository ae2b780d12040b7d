/*
 * Keeps one ride-history row in step with a RentOrderViewModel and a visibility flag. The setters
 * and the observable-change handlers only raise bits in dirtyFlags under the object's lock and ask
 * for a rebind. executeBindings later takes and clears those bits, reads only the model fields
 * they cover and rewrites only the matching views. Five TextViews show five model fields, and the
 * root LinearLayout is shown or made GONE by the visible flag.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.model2.RentOrderViewModel;

public class RidingJourneyBinding extends ViewDataBinding {
    /**
     * Both are null because the layout has no included layouts and no views found by id alone, so
     * mapBindings fills its array from binding tags only.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout container;

    /**
     * Filled from mapBindings indices 1 to 5. The view names do not match the fields they show:
     * titleText shows bikeCode, subtitleText shows startPoint, statusText shows rentSlot and
     * dateText shows createTime.
     */
    private final TextView rentFeeText;
    private final TextView statusText;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView dateText;
    /**
     * Last value given to setVisible. executeBindings copies it into a local, so one pass uses a
     * single value.
     */
    private boolean visible;
    /**
     * Pending-change bits, read and written only inside synchronized(this): 0x1 bikeCode, 0x2
     * createTime, 0x4 rentFee, 0x8 startPoint, 0x10 rentSlot, 0x20 the model, 0x40 visible, 0x80
     * full refresh. The constructor's call to invalidateAll replaces the -1 start value with 0x80.
     */
    private long dirtyFlags = -1L;


    /**
     * The 5 passed to super is the number of observable slots that updateRegistration uses (ids 0
     * to 4), and the 6 is the size of the view array. Clearing each tag removes the binding
     * marker, and invalidateAll schedules the first full bind.
     */
    public RidingJourneyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.rentFeeText = (TextView) bindings[1];
        this.rentFeeText.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.dateText = (TextView) bindings[5];
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only a root carrying this layout's binding tag; any other tag, or none, throws a
     * RuntimeException that names the tag found.
     */
    public static RidingJourneyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_riding_journey_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RidingJourneyBinding(bindingComponent, view);
    }
    /**
     * Handles slot 2, which holds the model's rentFee. Only fieldId 0, the id an observable sends
     * when its whole value changes, sets bit 0x4 and returns true, which makes the framework
     * schedule a rebind; any other id returns false. The other handlers follow the same pattern,
     * each with its own bit.
     */
    private boolean onChangeRentFee(ObservableDouble RentFee, int fieldId) {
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
     * Handles slot 0, which is registered to bikeCode; bit 0x1 makes the next pass rewrite only
     * titleText.
     */
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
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
     * Handles slot 1 (createTime); bit 0x2 makes the next pass rewrite only dateText.
     */
    private boolean onChangeDate(ObservableField<String> Date, int fieldId) {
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
     * Handles slot 3 (startPoint); bit 0x8 makes the next pass rewrite only subtitleText.
     */
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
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
     * Handles slot 4 (rentSlot); bit 0x10 makes the next pass rewrite only statusText.
     */
    private boolean onChangeStatus(ObservableField<String> Status, int fieldId) {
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

    private RentOrderViewModel journeyData;

    /**
     * Bit 0x20 is in every text mask (0xa1 to 0xb0). A new model, or null, therefore makes the
     * next pass re-read all five fields and move all five slot registrations to the new
     * observables. It leaves visibility alone.
     */
    public void setJourneyData(RentOrderViewModel JourneyData) {
        this.journeyData = JourneyData;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is only in mask 0xc0, so this changes the container's visibility and re-reads no
     * text.
     */
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * The slot numbers must match the updateRegistration ids in executeBindings, because each cast
     * assumes the type registered in that slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDate((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeRentFee((ObservableDouble) object, fieldId);
            case 3 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeStatus((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being written raises a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int propertycontainerVisibility = 0;
        String journeyDataRentFeeJavaLangDoubleObjectPreRentfeeTextJavaLangStringObjectYuan = null;
        ObservableDouble journeyDataRentFee = null;
        boolean visible = this.visible;
        String journeyDataTitleJavaLangStringObject = null;
        String journeyDataStatusJavaLangStringObject = null;
        ObservableField<String> journeyDataTitle = null;
        String journeyDataDateJavaLangStringObject = null;
        String journeyDataStartPointJavaLangStringObject = null;
        ObservableField<String> journeyDataStatus = null;
        RentOrderViewModel journeyData = this.journeyData;
        ObservableField<String> journeyDataDate = null;
        ObservableField<String> journeyDataStartPoint = null;

        // 0xbf is every bit except 0x40, so a visibility-only change skips all field reads.
        // Example: after rentFee changes, dirtyFlags is 0x4; only the 0xa4 test below matches, so
        // only rentFeeText is recomputed.
        if ((dirtyFlags & 0xbfL) != 0) {

            if ((dirtyFlags & 0xa1L) != 0) {
                if (journeyData != null) {
                    journeyDataTitle = journeyData.bikeCode;
                }
                // Points slot 0 at the current bikeCode observable and drops the listener on any
                // earlier one. With a null model the slot is cleared and titleText gets null text.
                updateRegistration(0, journeyDataTitle);

                if(journeyDataTitle  != null) {
                    journeyDataTitleJavaLangStringObject = journeyDataTitle.get();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                if (journeyData != null) {
                    journeyDataDate = journeyData.createTime;
                }
                updateRegistration(1, journeyDataDate);

                if(journeyDataDate  != null) {
                    journeyDataDateJavaLangStringObject = journeyDataDate.get();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                if (journeyData != null) {
                    journeyDataRentFee = journeyData.rentFee;
                }
                updateRegistration(2, journeyDataRentFee);

                // A missing model or field shows 0.00. A fee of 12.5 becomes "12.50", placed
                // between the pre_rentfee_text and yuan strings. With no Locale argument, the
                // decimal separator follows the device default.
                String journeyDataRentFeeJavaLangDoubleObject = String.format("%.2f", journeyDataRentFee != null ? journeyDataRentFee.get() : 0.0);
                journeyDataRentFeeJavaLangDoubleObjectPreRentfeeTextJavaLangStringObjectYuan = this.rentFeeText.getResources().getString(R.string.pre_rentfee_text) + journeyDataRentFeeJavaLangDoubleObject
                        + this.rentFeeText.getResources().getString(R.string.yuan);
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                if (journeyData != null) {
                    journeyDataStartPoint = journeyData.startPoint;
                }
                updateRegistration(3, journeyDataStartPoint);

                if(journeyDataStartPoint  != null) {
                    journeyDataStartPointJavaLangStringObject = journeyDataStartPoint.get();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                if (journeyData != null) {
                    journeyDataStatus = journeyData.rentSlot;
                }
                updateRegistration(4, journeyDataStatus);

                if(journeyDataStatus  != null) {
                    journeyDataStatusJavaLangStringObject = journeyDataStatus.get();
                }
            }
        }
        // A full refresh or a setVisible call recomputes the container state: true gives VISIBLE,
        // and false gives GONE, so the row takes no space.
        if ((dirtyFlags & 0xc0L) != 0) {

                    if((dirtyFlags & 0xc0L) != 0) {
                        if(visible) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read visible ? View.VISIBLE : View.GONE
                        propertycontainerVisibility = (visible) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.container.setVisibility(propertycontainerVisibility);
        }
        // The writes use the same masks as the reads above, so a view is touched only in passes
        // where its value was computed; otherwise the still-null locals would blank its text.
        if ((dirtyFlags & 0xa4L) != 0) {
            TextViewBindingAdapter.setText(this.rentFeeText, journeyDataRentFeeJavaLangDoubleObjectPreRentfeeTextJavaLangStringObjectYuan);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, journeyDataStatusJavaLangStringObject);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, journeyDataTitleJavaLangStringObject);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, journeyDataStartPointJavaLangStringObject);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, journeyDataDateJavaLangStringObject);
        }
    }
    /**
     * Returns true for the two variable ids this binding knows and false for any other, with no
     * change of state. A value of the wrong type throws ClassCastException, and a null for
     * BR.visible throws NullPointerException on unboxing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setJourneyData((RentOrderViewModel) variable);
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
     * Stays true from construction until a pass clears the bits, and again after any later setter
     * or field change.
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
     * Assigns 0x80 rather than OR-ing it in. Dropping other bits is harmless because 0x80 is in
     * every mask, so the next pass redoes every read, registration and view write.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
