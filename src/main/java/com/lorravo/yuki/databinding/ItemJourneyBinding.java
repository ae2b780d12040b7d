/*
 * Keeps an item_journey row in step with a RentOrderItemViewModel. createTime fills the title,
 * rentSlot fills the subtitle through ViewHelper.highlightTimeUnits, and rentFee fills the price
 * as text with one decimal; a click on the row goes to the journey's onItemClick. setJourney, or a
 * change in any of the three observables, sets dirty bits and requests a rebind. executeBindings
 * snapshots and clears the bits, refreshes only the values and views whose masks match, and
 * registers each observable in its own slot so that later changes return through onFieldChange.
 */
package com.lorravo.yuki.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorravo.yuki.adapter.ViewHelper;
import com.lorravo.yuki.model2.RentOrderItemViewModel;

import com.lorravo.yuki.BR;

public class ItemJourneyBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout root;
    private final TextView tvPrice;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    // variables
    private RentOrderItemViewModel journey;
    // listeners
    private JourneyClickListener journeyClickListener;

    /**
     * Bit layout: 0x1 is createTime, 0x2 rentSlot, 0x4 rentFee, 0x8 the journey variable and 0x10
     * a full invalidate. The field starts with every bit set, and the constructor's invalidateAll
     * narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    public ItemJourneyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Four view slots: index 0 is the root, 1 the title, 2 the subtitle and 3 the price. The 3
        // passed to super above is the number of observable slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = ((RelativeLayout) bindings[0]);
        this.root.setTag(null);
        this.tvPrice = ((TextView) bindings[3]);
        this.tvPrice.setTag(null);
        this.tvSubtitle = ((TextView) bindings[2]);
        this.tvSubtitle.setTag(null);
        this.tvTitle = ((TextView) bindings[1]);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Rejects any view not tagged as the item_journey layout, so this binding is not attached to a
     * view from another layout.
     */
    public static ItemJourneyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_journey_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemJourneyBinding(bindingComponent, view);
    }
    /**
     * Each of the three change handlers sets its field's bit only for property id 0 and returns
     * true; any other id is ignored.
     */
    private boolean onChangePrice(ObservableDouble Price, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 lies in every section mask, so a new journey re-reads all three fields and also
     * rebuilds the click listener.
     */
    public void setJourney(RentOrderItemViewModel journey) {
        this.journey = journey;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // 14: BR id of the bound variable
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 is createTime, 1 rentSlot, 2 rentFee. The
        // rentFee slot holds an ObservableDouble, not a field.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangePrice((ObservableDouble) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String journeyPriceGetDouble0 = null;
        java.lang.String journeyTitleGet = null;
        ObservableField<String> journeySubtitle = null;
        java.lang.String journeySubtitleGet = null;
        ObservableDouble journeyPrice = null;
        com.lorravo.yuki.databinding.ItemJourneyBinding.JourneyClickListener journeyJourneyClickListener = null;
        double journeyPriceGetDouble = 0.0;
        ObservableField<String> journeyTitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                    if (journey != null) {
                        journeyTitle = journey.createTime;
                    }
                updateRegistration(0, journeyTitle);


                if (journeyTitle != null) {
                    journeyTitleGet = journeyTitle.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (journey != null) {
                        journeySubtitle = journey.rentSlot;
                    }
                updateRegistration(1, journeySubtitle);


                if (journeySubtitle != null) {
                    journeySubtitleGet = journeySubtitle.get();
                }
            }
            // Only the variable and invalidate bits apply here, because the listener depends on
            // the journey object and not on any of its observables.
            if ((dirtyFlags & 0x18L) != 0) {

                    // A single JourneyClickListener is created lazily and re-aimed at the current
                    // journey on each pass, instead of being allocated on every bind.
                    if (journey != null) {
                        // read (journey) -> journey::onItemClick
                        journeyJourneyClickListener = (((journeyClickListener == null) ? (journeyClickListener = new JourneyClickListener()) : journeyClickListener).withJourney(journey));
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (journey != null) {
                        journeyPrice = journey.rentFee;
                    }
                updateRegistration(2, journeyPrice);


                // A null journey or price leaves the default 0.0, so the price view then reads
                // "0.0".
                if (journeyPrice != null) {
                    journeyPriceGetDouble = journeyPrice.get();
                }


                // Formats with one decimal using the default locale: 12.34 becomes "12.3" and 5
                // becomes "5.0", and some locales use a comma as the separator.
                journeyPriceGetDouble0 = java.lang.String.format("%.1f", journeyPriceGetDouble);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // When the journey is null the listener is null, which removes any click handler left
            // from an earlier journey.
            this.root.setOnClickListener(journeyJourneyClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.tvPrice, journeyPriceGetDouble0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewHelper.highlightTimeUnits(this.tvSubtitle, journeySubtitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, journeyTitleGet);
        }
    }
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel:
                setJourney((RentOrderItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is in every mask, so this forces every section to run on the next
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    /**
     * Forwards row clicks to the stored journey's onItemClick. withJourney returns null for a null
     * journey, so in that case the binding installs no listener.
     */
    public static class JourneyClickListener implements android.view.View.OnClickListener{
        private RentOrderItemViewModel journey;

        public JourneyClickListener withJourney(RentOrderItemViewModel journey) {
            this.journey = journey;
            return (journey == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.journey.onItemClick(arg0);
        }
    }
}
