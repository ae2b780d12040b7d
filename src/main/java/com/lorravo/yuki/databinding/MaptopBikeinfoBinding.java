/*
 * Fills a bike detail panel from a BikeProfileViewModel: bikeCode goes to tvTitle, a mileage line
 * built from two strings and resource text goes to tvDesc, the price formatted to two decimals
 * goes to tvPrice, batteryIcon picks the image for imgBattery, and btnAction forwards clicks to
 * the view model's onRentClick. Each of the five observable fields has its own slot and dirty bit,
 * and setBikeInfo adds a view-model bit. executeBindings takes the bits and updates only the views
 * tied to them; with a null view model the battery image falls back to a fixed drawable and the
 * button listener is cleared.
 */
package com.lorravo.yuki.databinding;

import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;

public class MaptopBikeinfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are found by id, not by tag, so the constructor leaves their tags alone
        // and binds no values to them.
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.img_back, 8);
        sViewsWithIds.put(R.id.img_bike, 9);
    }

    public final android.support.design.widget.AppBarLayout appBar;

    public final android.widget.ImageView imgBack;

    public final android.widget.ImageView imgBattery;

    public final android.widget.ImageView imgBike;

    private final android.widget.LinearLayout container;

    public final android.support.v7.widget.Toolbar toolbar;

    private final android.widget.TextView tvPrice;

    private final android.widget.Button btnAction;

    public final android.widget.TextView tvTitle;

    public final android.widget.TextView tvDesc;

    private com.lorravo.yuki.model2.BikeProfileViewModel mViewModel;
    /**
     * Kept across passes: executeBindings creates it on first need and re-points the same instance
     * at each new view model.
     */
    private com.lorravo.yuki.databinding.MaptopBikeinfoBinding.BikeInfoClickListener mViewModelClickListener;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x40.
     */
    private long mDirtyFlags = -1;
    public MaptopBikeinfoBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Five observed fields, in slot order: batteryIcon, mileageDecimal, mileageInteger, bikeCode,
        // price.
        super(bindingComponent, root, 5);
        // 10 views are collected; indexes 0 to 5 are the tagged bound views and 6 to 9 come from
        // the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);

        this.appBar = (android.support.design.widget.AppBarLayout) bindings[6];

        this.imgBack = (android.widget.ImageView) bindings[8];

        this.imgBattery = (android.widget.ImageView) bindings[2];
        this.imgBattery.setTag(null);

        this.imgBike = (android.widget.ImageView) bindings[9];

        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);

        this.tvPrice = (android.widget.TextView) bindings[4];
        this.tvPrice.setTag(null);

        this.btnAction = (android.widget.Button) bindings[5];
        this.btnAction.setTag(null);

        this.toolbar = (android.support.v7.widget.Toolbar) bindings[7];

        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);

        this.tvDesc = (android.widget.TextView) bindings[3];
        this.tvDesc.setTag(null);


        setRootTag(root);
        // The first pass, driven by the 0x40 bit, fills every bound view.
        invalidateAll();
    }
    public static MaptopBikeinfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/layout_maptop_bikeinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MaptopBikeinfoBinding(bindingComponent, view);
    }




    /**
     * Value changes come with field id 0 and set the battery bit 0x1; any other id returns false.
     */
    private boolean onChangeViewModelBatteryIcon(android.databinding.ObservableField<java.lang.Integer> ViewModelbatteryIcon, int fieldId) {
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
    /**
     * Both mileage bits (0x2 here, 0x4 below) fall in mask 0x66, so a change to either part
     * rebuilds the whole tvDesc line.
     */
    private boolean onChangeViewModelMileageDecimal(android.databinding.ObservableField<java.lang.String> ViewModelmileageDecimal, int fieldId) {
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
    private boolean onChangeViewModelMileageInteger(android.databinding.ObservableField<java.lang.String> ViewModelmileageInteger, int fieldId) {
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
    /**
     * Slot 3 is registered on bikeCode, so the bit 0x8 set here tracks bikeCode changes and
     * refreshes tvTitle.
     */
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModeltitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Price changes set 0x10, which re-formats tvPrice.
     */
    private boolean onChangeViewModelPrice(android.databinding.ObservableField<java.lang.Double> ViewModelprice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x20, which lies in the 0x61, 0x66, 0x60, 0x68 and 0x70 masks, so a new view model
     * refreshes every bound view and the click listener.
     */
    public void setBikeInfo(com.lorravo.yuki.model2.BikeProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBatteryIcon((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMileageDecimal((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMileageInteger((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPrice((android.databinding.ObservableField<java.lang.Double>) object, fieldId);
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one lock keeps bits set during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        // currentViewModel == null
        boolean viewModelJavaLangObjectNull = false;
        com.lorravo.yuki.databinding.MaptopBikeinfoBinding.BikeInfoClickListener viewModelOnRentClickAndroidViewOnClickListener = null;
        // field currentViewModel
        com.lorravo.yuki.model2.BikeProfileViewModel currentViewModel = mViewModel;
        // field currentViewModel.mileageDecimal
        android.databinding.ObservableField<java.lang.String> currentViewModelMileageDecimal = null;
        // field currentViewModel.mileageDecimal.get()
        java.lang.String currentViewModelMileageDecimalGet = null;
        // field currentViewModel.mileageInteger
        android.databinding.ObservableField<java.lang.String> currentViewModelMileageInteger = null;
        // mileageInteger + point + mileageDecimal + continuation
        java.lang.String tvDescText = null;
        // field currentViewModel.bikeCode
        android.databinding.ObservableField<java.lang.String> currentViewModelTitle = null;
        // field currentViewModel.bikeCode.get()
        java.lang.String currentViewModelTitleGet = null;
        // field currentViewModel.price
        android.databinding.ObservableField<java.lang.Double> currentViewModelPrice = null;
        // String.format("%.2f", currentViewModel.price.get())
        java.lang.String priceText = null;
        // field currentViewModel.batteryIcon
        android.databinding.ObservableField<java.lang.Integer> currentViewModelBatteryIcon = null;
        // field currentViewModel.batteryIcon.get()
        java.lang.Integer currentViewModelBatteryIconGet = null;
        // currentViewModel == null ? R.drawable.ic_battery_power_100 : batteryIcon
        int batteryIconRes = 0;

        // 0x7f is any of the seven input bits; the 0x80 and 0x100 results are only derived inside
        // this block.
        if ((dirtyFlags & 0x7fL) != 0) {

                // Battery changes, a new view model or full refresh (0x61) decide whether the view
                // model is null: null sets 0x100, otherwise 0x80, and only 0x80 leads to reading
                // batteryIcon further down.
                if((dirtyFlags & 0x61L) != 0) {

                    // read currentViewModel == null
                    viewModelJavaLangObjectNull = (currentViewModel) == (null);

                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                        }
                        else {
                            dirtyFlags |= 0x80L;
                        }
                    }
                }

            // 0x66: either mileage part, the view model or full refresh. Both slots are
            // re-registered on the current fields, then the line is built as integer, point text,
            // decimal, continuation text; for parts 12 and 5 that is 12, the point string, 5, then
            // the continuation string.
            if ((dirtyFlags & 0x66L) != 0) {

                    if (currentViewModel != null) {
                        // read currentViewModel.mileageDecimal
                        currentViewModelMileageDecimal = currentViewModel.mileageDecimal;
                        // read currentViewModel.mileageInteger
                        currentViewModelMileageInteger = currentViewModel.mileageInteger;
                    }
                updateRegistration(1, currentViewModelMileageDecimal);
                updateRegistration(2, currentViewModelMileageInteger);


                if (currentViewModelMileageDecimal != null) {
                    // read currentViewModel.mileageDecimal.get()
                    currentViewModelMileageDecimalGet = currentViewModelMileageDecimal.get();
                }

                    // read currentViewModel.mileageInteger.get() + tvDesc.getResources().getString(R.string.point)
                    java.lang.String currentViewModelMileageIntegerGetPoint = (currentViewModelMileageInteger != null ? currentViewModelMileageInteger.get() : null) + tvDesc.getResources().getString(R.string.point);


                    // read ... + currentViewModel.mileageDecimal.get() + tvDesc.getResources().getString(R.string.continuation)
                    tvDescText = currentViewModelMileageIntegerGetPoint + currentViewModelMileageDecimalGet + tvDesc.getResources().getString(R.string.continuation);
            }
            // 0x60: only a new view model or full refresh re-points the click listener; with no
            // view model the local stays null and the button's listener is cleared below.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (currentViewModel != null) {
                        // read currentViewModel::onRentClick
                        viewModelOnRentClickAndroidViewOnClickListener = (((mViewModelClickListener == null) ? (mViewModelClickListener = new BikeInfoClickListener()) : mViewModelClickListener).setViewModel(currentViewModel));
                    }
            }
            // 0x68: bikeCode, view model or full refresh re-registers slot 3 and reads the text
            // for tvTitle.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (currentViewModel != null) {
                        // read currentViewModel.bikeCode
                        currentViewModelTitle = currentViewModel.bikeCode;
                    }
                updateRegistration(3, currentViewModelTitle);


                if (currentViewModelTitle != null) {
                    // read currentViewModel.bikeCode.get()
                    currentViewModelTitleGet = currentViewModelTitle.get();
                }
            }
            // Price is formatted with two decimals in the default locale, so 3.5 becomes 3.50
            // where the decimal mark is a period.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (currentViewModel != null) {
                        // read currentViewModel.price
                        currentViewModelPrice = currentViewModel.price;
                    }
                updateRegistration(4, currentViewModelPrice);


                // read String.format("%.2f", currentViewModel.price.get())
                priceText = String.format("%.2f", currentViewModelPrice != null ? currentViewModelPrice.get() : null);
            }
        }
        // Reached only when 0x61 was set and the view model is non-null, so slot 0 follows the
        // current batteryIcon field.
        if ((dirtyFlags & 0x80L) != 0) {

                if (currentViewModel != null) {
                    // read currentViewModel.batteryIcon
                    currentViewModelBatteryIcon = currentViewModel.batteryIcon;
                }
            updateRegistration(0, currentViewModelBatteryIcon);


            if (currentViewModelBatteryIcon != null) {
                // read currentViewModel.batteryIcon.get()
                currentViewModelBatteryIconGet = currentViewModelBatteryIcon.get();
            }
        }

        // A null view model uses ic_battery_power_100; otherwise the integer held in batteryIcon
        // is used as the image resource.
        if ((dirtyFlags & 0x61L) != 0) {

                // read currentViewModel == null ? R.drawable.ic_battery_power_100 : batteryIcon
                batteryIconRes = ((viewModelJavaLangObjectNull) ? (R.drawable.ic_battery_power_100) : (currentViewModelBatteryIconGet.intValue()));
        }
        // The image is only reset under 0x61, the same bits that produced batteryIconRes.
        if ((dirtyFlags & 0x61L) != 0) {

            com.lorravo.yuki.adapter.ViewHelper.setImageRes(this.imgBattery, batteryIconRes);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, priceText);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.btnAction.setOnClickListener(viewModelOnRentClickAndroidViewOnClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, currentViewModelTitleGet);
        }
        if ((dirtyFlags & 0x66L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, tvDescText);
        }
    }

    /**
     * Only bikeInfo is accepted, through setBikeInfo; other ids return false, and a value of the
     * wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.bikeInfo:
                setBikeInfo((com.lorravo.yuki.model2.BikeProfileViewModel) variable);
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
                // 0x40 alone suffices: every mask in executeBindings either contains it or, for
                // 0x80, is derived from 0x61, which does.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    /**
     * Forwards btnAction clicks to the view model it was last given. setViewModel returns itself,
     * or null for a null view model so the caller installs no listener.
     */
    public static class BikeInfoClickListener implements android.view.View.OnClickListener{
        private com.lorravo.yuki.model2.BikeProfileViewModel value;
        public BikeInfoClickListener setViewModel(com.lorravo.yuki.model2.BikeProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is set by setViewModel before executeBindings hands this listener to the
            // button.
            this.value.onRentClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.batteryIcon
        flag 1 (0x2L): viewModel.mileageDecimal
        flag 2 (0x4L): viewModel.mileageInteger
        flag 3 (0x8L): viewModel.bikeCode
        flag 4 (0x10L): viewModel.price
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel == null (false)
        flag 8 (0x100L): viewModel == null (true)
    flag mapping end*/
}
