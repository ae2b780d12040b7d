/*
 * Binds the riding-order map-top layout to a MapPresenter, a RentViewModel and a riding flag,
 * which arrive through setVariable or the three typed setters. Setters and observable-field
 * callbacks only OR bits into the shared dirtyFlags mask and request a rebind. executeBindings
 * later copies and clears that mask under the object lock, recomputes only the values whose bits
 * are set, and writes them to the matching views. Each ObservableField it reads is registered in a
 * slot from 0 to 6, and onFieldChange maps a later change in that slot back to its bit. Click
 * listeners are reusable holders whose setter returns null for a null model, so a missing model
 * leaves the buttons with no listener.
 */
package com.lorravo.yuki.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;

import com.lorravo.yuki.R;
import com.lorravo.yuki.adapter.ViewHelper;
import com.lorravo.yuki.model2.MapPresenter;
import com.lorravo.yuki.model2.RentViewModel;

public class MaptopOrderRidingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no bound expression to their indices 13-19 in the bindings
     * array; indices 0-12 hold the views that executeBindings writes to.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.layout_lock, 15);
        sViewsWithIds.put(R.id.btn_backbike, 16);
        sViewsWithIds.put(R.id.img_menu, 17);
        sViewsWithIds.put(R.id.img_search, 18);
        sViewsWithIds.put(R.id.img_bike, 19);
    }

    public final AppBarLayout appBar;
    public final Button backBikeButton;
    public final ImageView batteryImage;
    public final ImageView bikeImage;
    private final LinearLayout bottomLayout;
    private final TextView distanceText;
    public final TextView addressText;
    private final TextView pointText;
    // Bits 0x1-0x40: observable fields, 0x80: viewData, 0x100: shown, 0x200: viewModel, 0x400: full rebind
    private long dirtyFlags = -1;
    public final RelativeLayout lockLayout;
    public final ImageView menuImage;
    private final RelativeLayout menuLayout;
    private final RelativeLayout rootLayout;
    private final LinearLayout ridingInfoLayout;
    public final TextView titleText;
    public final Toolbar toolbar;
    private final ImageView backImage;
    private final ImageView batteryIcon;
    private final Button powerOffButton;
    private final Button unlockButton;
    public final ImageView searchImage;
    /**
     * The three bound variables are written only by the setters and read only at the start of
     * executeBindings.
     */
    private MapPresenter viewModel;
    private RentViewModel viewData;
    private boolean shown;
    /**
     * Listener holders are created on first need in executeBindings and reused on later passes,
     * with only their target replaced.
     */
    private BackClickListener backClickListener;
    private UnlockBikeClickListener unlockBikeClickListener;
    private MenuClickListener menuClickListener;
    private PowerOffClickListener powerOffClickListener;

    @Override
    protected boolean onFieldChange(int variableId, Object observable, int fieldId) {
        boolean result = false;
        switch (variableId) {
            case 0:
                result = onChangeViewDataBatteryIcon((ObservableField<Integer>) observable, fieldId);
                break;
            case 1:
                result = onChangeViewDataBatteryIconWhite((ObservableField<Integer>) observable, fieldId);
                break;
            case 2:
                result = onChangeViewDataTitle((ObservableField<String>) observable, fieldId);
                break;
            case 3:
                result = onChangeViewDataPoint((ObservableField<String>) observable, fieldId);
                break;
            case 4:
                result = onChangeViewDataSubtitle((ObservableField<String>) observable, fieldId);
                break;
            case 5:
                result = onChangeViewModelPanelVisible((ObservableBoolean) observable, fieldId);
                break;
            case 6:
                result = onChangeViewDataAddress((ObservableField<String>) observable, fieldId);
                break;
        }
        return result;
    }

    /**
     * Only fieldId 0, the whole-value change an ObservableField reports, sets the bit; any other
     * id returns false and triggers no rebind.
     */
    private boolean onChangeViewDataBatteryIcon(ObservableField<Integer> ViewDataBatteryIcon, int fieldId) {
        if ( fieldId == 0) {
            // The lock guards the mask that executeBindings reads and clears under the same
            // monitor, so a bit set here is never lost between the copy and the reset.
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataBatteryIconWhite(ObservableField<Integer> ViewDataBatteryIconWhite, int fieldId) {
        if ( fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTitle(ObservableField<String> ViewDataTitle, int fieldId) {
        if ( fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataPoint(ObservableField<String> ViewDataPoint, int fieldId) {
        if ( fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataSubtitle(ObservableField<String> ViewDataSubtitle, int fieldId) {
        if ( fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPanelVisible(ObservableBoolean ViewModelPanelVisible, int fieldId) {
        if ( fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataAddress(ObservableField<String> ViewDataAddress, int fieldId) {
        if ( fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    public MaptopOrderRidingBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of observable slots, matching cases 0-6 of onFieldChange.
        super(bindingComponent, root, 7);
        // Fills a 20-entry array, indices 0-19, from the layout's tagged and id'd views.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[13];
        this.backBikeButton = (Button) bindings[16];
        this.batteryImage = (ImageView) bindings[11];
        // Clears the view's tag once it has been mapped; views that are only looked up by id keep
        // theirs.
        this.batteryImage.setTag(null);
        this.bikeImage = (ImageView) bindings[19];
        this.menuImage = (ImageView) bindings[17];
        this.searchImage = (ImageView) bindings[18];
        this.lockLayout = (RelativeLayout) bindings[15];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ridingInfoLayout = (LinearLayout) bindings[1];
        this.ridingInfoLayout.setTag(null);
        this.distanceText = (TextView) bindings[12];
        this.distanceText.setTag(null);
        this.backImage = (ImageView) bindings[2];
        this.backImage.setTag(null);
        this.pointText = (TextView) bindings[3];
        this.pointText.setTag(null);
        this.batteryIcon = (ImageView) bindings[4];
        this.batteryIcon.setTag(null);
        this.powerOffButton = (Button) bindings[6];
        this.powerOffButton.setTag(null);
        this.unlockButton = (Button) bindings[7];
        this.unlockButton.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[8];
        this.bottomLayout.setTag(null);
        this.menuLayout = (RelativeLayout) bindings[9];
        this.menuLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[14];
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.addressText = (TextView) bindings[10];
        this.addressText.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, so the first binding pass can touch any
        // of them.
        invalidateAll();
    }

    public static MaptopOrderRidingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; a view from any other layout
        // throws a RuntimeException.
        if (!"layout/layout_maptop_order_riding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MaptopOrderRidingBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask tested in executeBindings, so assigning it alone is
                // enough to make each branch run and every view refresh.
                dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including a single field change that has not been
            // applied yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These numeric ids are BR constants: 9 orderViewModel, 11 pointViewModel, 7 riding. An
        // unknown id returns false so the caller can tell it was not applied.
        if (9 == variableId) {
            setOrderViewModel((MapPresenter) variable);
        }
        else if (11 == variableId) {
            setPointViewModel((RentViewModel) variable);
        }
        else if (7 == variableId) {
            setRiding((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The 0x200 bit feeds the 0x720 block, which re-reads uiState.panelVisible and rebuilds the
     * back and menu listeners. No comparison with the old value is made, so passing the same
     * presenter again still rebinds.
     */
    public void setOrderViewModel(MapPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * 0x80 is inside every mask built on viewData (0x494, 0x488, 0x483, 0x480, 0x4c0), so
     * replacing it refreshes all texts, both battery icons and both button listeners.
     */
    public void setPointViewModel(RentViewModel viewData) {
        this.viewData = viewData;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * 0x100 drives the root visibility (0x500) and the riding-info panel (0x720).
     */
    public void setRiding(boolean shown) {
        this.shown = shown;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and reset in one locked step; a change arriving while views are being
        // written sets a fresh bit and causes another pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RentViewModel viewData = this.viewData;
        boolean shown = this.shown;
        MapPresenter viewModel = this.viewModel;
        String pointValue;
        PowerOffClickListener viewDataPowerOffListener;
        String distanceValue;
        UnlockBikeClickListener viewDataUnlockBikeListener;
        boolean viewDataIsNull;
        String addressValue;
        String titleValue;
        // 0x4df covers slots 0-4 and 6, viewData and the full-rebind bit: every value derived from
        // viewData.
        if ((dirtyFlags & 0x4dfL) != 0) {
            if ((dirtyFlags & 0x494L) != 0) {
                ObservableField<String> viewDataTitle;
                ObservableField<String> viewDataSubtitle;
                if (viewData != null) {
                    viewDataTitle = viewData.mileageDecimal;
                    viewDataSubtitle = viewData.mileageInteger;
                } else {
                    viewDataTitle = null;
                    viewDataSubtitle = null;
                }
                // Re-registration points each slot at the current viewData's fields, so a replaced
                // viewData stops being observed and the new one is.
                updateRegistration(2, viewDataTitle);
                updateRegistration(4, viewDataSubtitle);
                String title = viewDataTitle != null ? viewDataTitle.get() : null;
                String subtitle = viewDataSubtitle != null ? viewDataSubtitle.get() : null;
                // A null mileageInteger or mileageDecimal is concatenated as the text "null". For
                // example, "12", the point string "." and "5" give "12.5", and the distance text
                // then adds the continuation string.
                String titlePrefix = subtitle + titleText.getResources().getString(R.string.point);
                // Title and distance share the same mileageInteger, point string and
                // mileageDecimal sequence; only the distance text gets the continuation string
                // appended.
                String distancePrefix = subtitle + distanceText.getResources().getString(R.string.point);
                titleValue = titlePrefix + title;
                String distanceWithTitle = distancePrefix + title;
                distanceValue = distanceWithTitle + distanceText.getResources().getString(R.string.continuation);
            } else {
                titleValue = null;
                distanceValue = null;
            }
            if ((dirtyFlags & 0x488L) != 0) {
                ObservableField<String> viewDataPoint;
                if (viewData != null) {
                    viewDataPoint = viewData.bikeCode;
                } else {
                    viewDataPoint = null;
                }
                updateRegistration(3, viewDataPoint);
                pointValue = viewDataPoint != null ? viewDataPoint.get() : null;
            } else {
                pointValue = null;
            }
            if ((dirtyFlags & 0x483L) != 0) {
                // 0x483 covers both battery slots; the null test decides whether the icons come
                // from viewData or from fixed drawables.
                viewDataIsNull = viewData == null;
                if ((dirtyFlags & 0x482L) != 0) {
                    if (viewDataIsNull) {
                        // These high bits exist only in the local copy. 0x2000 and 0x8000, set
                        // when viewData is present, tell the later blocks to read batteryIconWhite
                        // and batteryIcon.
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x481L) != 0) {
                    if (viewDataIsNull) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                viewDataIsNull = false;
            }
            // Both button listeners need a non-null viewData; with viewData null the null values
            // written below remove the power-off and unlock click handlers.
            if ((dirtyFlags & 0x480L) != 0 && viewData != null) {
                if (unlockBikeClickListener == null) {
                    unlockBikeClickListener = new UnlockBikeClickListener();
                }
                viewDataUnlockBikeListener = unlockBikeClickListener.setValue(viewData);
                if (powerOffClickListener == null) {
                    powerOffClickListener = new PowerOffClickListener();
                }
                viewDataPowerOffListener = powerOffClickListener.setValue(viewData);
            } else {
                viewDataPowerOffListener = null;
                viewDataUnlockBikeListener = null;
            }
            // 0x4c0 is slot 6 (batteryText) plus viewData and full rebind; batteryText is what
            // addressText shows.
            if ((dirtyFlags & 0x4c0L) != 0) {
                ObservableField<String> viewDataAddress;
                if (viewData != null) {
                    viewDataAddress = viewData.batteryText;
                } else {
                    viewDataAddress = null;
                }
                updateRegistration(6, viewDataAddress);
                addressValue = viewDataAddress != null ? viewDataAddress.get() : null;
            } else {
                addressValue = null;
            }
        } else {
            addressValue = null;
            viewDataIsNull = false;
            distanceValue = null;
            viewDataUnlockBikeListener = null;
            titleValue = null;
            viewDataPowerOffListener = null;
            pointValue = null;
        }
        MenuClickListener viewModelMenuListener;
        int rootVisibility;
        BackClickListener viewModelBackListener;
        int bottomVisibility;
        boolean ridingInfoVisible;
        // 0x720 covers panelVisible (slot 5), riding, viewModel and full rebind: the values that
        // depend on the presenter or the riding flag.
        if ((dirtyFlags & 0x720L) != 0) {
            if ((dirtyFlags & 0x500L) != 0) {
                if (shown) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x500L) != 0) {
                // 0 and 8 are View.VISIBLE and View.GONE: the whole layout is visible only while
                // riding is true.
                rootVisibility = shown ? 0 : 8;
            } else {
                rootVisibility = 0;
            }
            MapPresenter.MapState viewModelUiState;
            if (viewModel != null) {
                viewModelUiState = viewModel.uiState;
            } else {
                viewModelUiState = null;
            }
            ObservableBoolean viewModelUiStatePanelVisible;
            if (viewModelUiState != null) {
                viewModelUiStatePanelVisible = viewModelUiState.panelVisible;
            } else {
                viewModelUiStatePanelVisible = null;
            }
            // Slot 5 is re-registered on every pass through this block, even when only the riding
            // flag changed.
            updateRegistration(5, viewModelUiStatePanelVisible);
            boolean panelVisible;
            if (viewModelUiStatePanelVisible != null) {
                panelVisible = viewModelUiStatePanelVisible.get();
            } else {
                panelVisible = false;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                if (panelVisible) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // Both flags are evaluated with a non-short-circuit AND; for example riding true with
            // panelVisible false yields false and the riding panel is hidden.
            ridingInfoVisible = panelVisible & shown;
            if ((dirtyFlags & 0x620L) != 0) {
                // The bottom layout is the inverse of the panel: panelVisible true gives 8 (GONE),
                // false gives 0 (VISIBLE). With only 0x100 set, this branch is skipped and the
                // bottom layout is left unchanged.
                bottomVisibility = panelVisible ? 8 : 0;
            } else {
                bottomVisibility = 0;
            }
            // The back and menu listeners require a non-null presenter; otherwise null detaches
            // both.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                if (backClickListener == null) {
                    backClickListener = new BackClickListener();
                }
                viewModelBackListener = backClickListener.setValue(viewModel);
                if (menuClickListener == null) {
                    menuClickListener = new MenuClickListener();
                }
                viewModelMenuListener = menuClickListener.setValue(viewModel);
            } else {
                viewModelMenuListener = null;
                viewModelBackListener = null;
            }
        } else {
            bottomVisibility = 0;
            ridingInfoVisible = false;
            viewModelMenuListener = null;
            rootVisibility = 0;
            viewModelBackListener = null;
        }
        Integer batteryIconValue;
        // 0x8000 is set above only when viewData is present and a battery bit or full rebind is
        // pending.
        if ((dirtyFlags & 0x8000L) != 0) {
            ObservableField<Integer> viewDataBatteryIcon;
            if (viewData != null) {
                viewDataBatteryIcon = viewData.batteryIcon;
            } else {
                viewDataBatteryIcon = null;
            }
            updateRegistration(0, viewDataBatteryIcon);
            batteryIconValue = viewDataBatteryIcon != null ? viewDataBatteryIcon.get() : null;
        } else {
            batteryIconValue = null;
        }
        Integer batteryIconWhiteValue;
        if ((dirtyFlags & 0x2000L) != 0) {
            ObservableField<Integer> viewDataBatteryIconWhite;
            if (viewData != null) {
                viewDataBatteryIconWhite = viewData.batteryIconWhite;
            } else {
                viewDataBatteryIconWhite = null;
            }
            updateRegistration(1, viewDataBatteryIconWhite);
            batteryIconWhiteValue = viewDataBatteryIconWhite != null ? viewDataBatteryIconWhite.get() : null;
        } else {
            batteryIconWhiteValue = null;
        }
        // With viewData null, the fixed full-battery drawables are used; otherwise the Integer
        // from the field is unboxed. When neither battery bit is dirty, the 0 is computed but
        // never applied.
        int batteryImageResource = (dirtyFlags & 0x482L) != 0 ? viewDataIsNull ? R.drawable.ic_battery_power_100_white : batteryIconWhiteValue.intValue() : 0;
        int batteryIconResource = (dirtyFlags & 0x481L) != 0 ? viewDataIsNull ? R.drawable.ic_battery_power_100 : batteryIconValue.intValue() : 0;

        // Each view is written only under the same mask that computed its value, so views
        // untouched by this change keep their current state.
        if ((dirtyFlags & 0x482L) != 0) {
                ViewHelper.setImageRes(this.batteryImage, batteryImageResource);
        }
        if ((dirtyFlags & 0x500L) != 0) {
                this.rootLayout.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x720L) != 0) {
                // The combined riding-and-panel flag goes to ViewHelper.toggleSlideVisibility
                // rather than a plain setVisibility.
                ViewHelper.toggleSlideVisibility(this.ridingInfoLayout, ridingInfoVisible);
        }
        if ((dirtyFlags & 0x494L) != 0) {
                TextViewBindingAdapter.setText(this.distanceText, distanceValue);
                TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {
                this.backImage.setOnClickListener(viewModelBackListener);
                this.menuLayout.setOnClickListener(viewModelMenuListener);
        }
        if ((dirtyFlags & 0x488L) != 0) {
                TextViewBindingAdapter.setText(this.pointText, pointValue);
        }
        if ((dirtyFlags & 0x481L) != 0) {
                ViewHelper.setImageRes(this.batteryIcon, batteryIconResource);
        }
        if ((dirtyFlags & 0x480L) != 0) {
                // Both buttons receive either live listeners or null together, depending on
                // whether viewData was present.
                this.powerOffButton.setOnClickListener(viewDataPowerOffListener);
                this.unlockButton.setOnClickListener(viewDataUnlockBikeListener);
        }
        if ((dirtyFlags & 0x620L) != 0) {
                this.bottomLayout.setVisibility(bottomVisibility);
        }
        if ((dirtyFlags & 0x4c0L) != 0) {
                TextViewBindingAdapter.setText(this.addressText, addressValue);
        }
    }
    // Listener Stub Implementations
    public static class UnlockBikeClickListener implements android.view.View.OnClickListener{
        private RentViewModel value;
        public UnlockBikeClickListener setValue(RentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only while attached, and it is attached only after setValue received a
            // non-null model.
            this.value.unlockBike(arg0);
        }
    }
    /**
     * Forwards clicks on backImage to the presenter's onHideClick; the null-returning setter
     * follows the same rule as the other holders.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        private MapPresenter value;
        public BackClickListener setValue(MapPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHideClick(arg0);
        }
    }
    /**
     * Forwards clicks on menuLayout to the presenter's onShowClick.
     */
    public static class MenuClickListener implements android.view.View.OnClickListener{
        private MapPresenter value;
        public MenuClickListener setValue(MapPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShowClick(arg0);
        }
    }
    /**
     * Wired to the power-off button; it calls powerOff on the RentViewModel.
     */
    public static class PowerOffClickListener implements android.view.View.OnClickListener{
        private RentViewModel value;
        /**
         * Returns null for a null model, so the button is left without a listener instead of one
         * that calls a null target.
         */
        public PowerOffClickListener setValue(RentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.powerOff(arg0);
        }
    }

}
