/*
 * Binds the main map screen's views to five variables (a RentViewModel, a BikeProfileViewModel, a
 * FormState, a MapPresenter and a BikeDetailViewModel) and to observable fields read from them.
 * Setters and observable callbacks only OR bits into the shared dirtyFlags word under a lock and
 * ask for a rebind. executeBindings later snapshots and clears that word, derives visibilities,
 * click listeners and riding flags from whichever bits are set, and pushes them to the views and
 * to six included layout bindings before flushing those includes. invalidateAll, called from the
 * constructor, marks everything dirty so the first pass binds every view. Five small listener
 * classes forward clicks to the MapPresenter.
 */
package com.lorravo.yuki.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.amap.api.maps.MapView;
import com.lorravo.yuki.BR;
import com.lorravo.yuki.R;
import com.lorravo.yuki.adapter.ViewHelper;
import com.lorravo.yuki.model2.BikeDetailViewModel;
import com.lorravo.yuki.model2.BikeProfileViewModel;
import com.lorravo.yuki.model2.FormState;
import com.lorravo.yuki.model2.MapPresenter;
import com.lorravo.yuki.model2.RentViewModel;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;

public class FragmentMainBinding extends ViewDataBinding {
    /**
     * Maps six container views (indices 3, 4, 5, 6, 8 and 9) to the layouts they include, whose
     * child bindings land at indices 13 to 18 of the bound-views array.
     */
    private static final IncludedLayouts includes;
    /**
     * Views that have an id but no binding expressions, placed at indices 19 to 24 so the
     * constructor can pick them out of the mapBindings result.
     */
    private static final SparseIntArray viewIds;
    public final AppBarLayout appBarLayout;
    public final Button bottomButtonLeft;
    public final Button bottomButtonRight;
    public final Button bottomButton;
    public final DrawerLayout drawerLayout;
    public final ImageView imgLogin;
    public final ImageView imgMarkCircle;
    public final MaptopBikeinfoBinding layoutMaptopBikeinfo;
    public final PointInfoBikeListBinding layoutPointinfoBikelist;
    public final MaptopOrderRidingBinding layoutMaptopOrderRiding;
    public final OrderInfoWindowBinding orderInfoWindowLeft;
    public final OrderInfoWindowBinding orderInfoWindowRight;
    public final LinearLayout orderRidingContainer;
    public final RelativeLayout ridingInfoLayout;
    public final RelativeLayout pointInfoLayout;
    public final LinearLayout bikeListLayout;
    public final LinearLayout pointLayout;
    public final RelativeLayout layoutRoot;
    public final LinearLayout cancelLayout;
    public final MaptopPointinfoBinding layoutMaptopPointinfo;
    public final MapView map;
    public final NavigationView navView;
    public final Toolbar toolbar;
    public final ImageView backImage;
    /**
     * Each bound variable is written only by its setter and read once, at the start of
     * executeBindings.
     */
    private RentViewModel pointViewModel;
    private BikeProfileViewModel bikeInfo;
    private FormState orderInfo;
    private MapPresenter orderViewModel;
    private BikeDetailViewModel mapViewModel;
    // Bits 0x1-0x800 mark changed observables, 0x1000-0x10000 changed variables, 0x20000 a full rebind.
    private long dirtyFlags = -1L;
    private final LinearLayout bikeListContainer;
    /**
     * Listeners are created the first time a presenter needs them and then reused, with only their
     * presenter swapped on later passes.
     */
    private ScanClickListener scanListener;
    private SearchClickListener searchListener;
    private LocateClickListener locateListener;
    private ReportClickListener reportListener;
    private ComingSoonClickListener comingSoonListener;
    static {
        // Each setIncludes call gives the parent index, the include tag, the slot for the child
        // binding and its layout resource.
        includes = new IncludedLayouts(25);
        includes.setIncludes(3, new String[] {"layout_maptop_bikeinfo"}, new int[] {13}, new int[] {R.layout.layout_maptop_bikeinfo});
        includes.setIncludes(5, new String[] {"layout_maptop_pointinfo"}, new int[] {15}, new int[] {R.layout.layout_maptop_pointinfo});
        includes.setIncludes(8, new String[] {"order_info_window"}, new int[] {17}, new int[] {R.layout.order_info_window});
        includes.setIncludes(9, new String[] {"order_info_window"}, new int[] {18}, new int[] {R.layout.order_info_window});
        includes.setIncludes(4, new String[] {"layout_maptop_order_riding"}, new int[] {14}, new int[] {R.layout.layout_maptop_order_riding});
        includes.setIncludes(6, new String[] {"layout_pointinfo_bikelist"}, new int[] {16}, new int[] {R.layout.layout_pointinfo_bikelist});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_root, 19);
        viewIds.put(R.id.map, 20);
        viewIds.put(R.id.toolbar, 21);
        viewIds.put(R.id.img_login, 22);
        viewIds.put(R.id.img_mark_circle, 23);
        viewIds.put(R.id.nav_view, 24);
    }
    public FragmentMainBinding(DataBindingComponent component, View view) {
        // 12 is the number of observable local ids, matching cases 0 to 11 in onFieldChange.
        super(component, view, 12);
        // os has one entry per index: plain views for 0 to 12 and 19 to 24, and child bindings for
        // 13 to 18.
        final Object[] os = mapBindings(component, view, 25, includes, viewIds);
        this.appBarLayout = (AppBarLayout) os[1];
        // Clearing the tag removes the marker mapBindings used to find this view. Views taken from
        // viewIds and the include bindings are not cleared.
        this.appBarLayout.setTag(null);
        this.bottomButtonLeft = (Button) os[10];
        this.bottomButtonLeft.setTag(null);
        this.bottomButtonRight = (Button) os[11];
        this.bottomButtonRight.setTag(null);
        this.bottomButton = (Button) os[12];
        this.bottomButton.setTag(null);
        this.drawerLayout = (DrawerLayout) os[0];
        this.drawerLayout.setTag(null);
        this.imgLogin = (ImageView) os[22];
        this.imgMarkCircle = (ImageView) os[23];
        this.layoutMaptopBikeinfo = (MaptopBikeinfoBinding) os[13];
        this.layoutPointinfoBikelist = (PointInfoBikeListBinding) os[16];
        this.layoutMaptopOrderRiding = (MaptopOrderRidingBinding) os[14];
        this.orderInfoWindowLeft = (OrderInfoWindowBinding) os[17];
        this.orderInfoWindowRight = (OrderInfoWindowBinding) os[18];
        this.orderRidingContainer = (LinearLayout) os[4];
        this.orderRidingContainer.setTag(null);
        this.ridingInfoLayout = (RelativeLayout) os[8];
        this.ridingInfoLayout.setTag(null);
        this.pointInfoLayout = (RelativeLayout) os[9];
        this.pointInfoLayout.setTag(null);
        this.bikeListLayout = (LinearLayout) os[6];
        this.bikeListLayout.setTag(null);
        this.pointLayout = (LinearLayout) os[5];
        this.pointLayout.setTag(null);
        this.layoutRoot = (RelativeLayout) os[19];
        this.cancelLayout = (LinearLayout) os[3];
        this.cancelLayout.setTag(null);
        this.layoutMaptopPointinfo = (MaptopPointinfoBinding) os[15];
        this.map = (MapView) os[20];
        this.bikeListContainer = (LinearLayout) os[7];
        this.bikeListContainer.setTag(null);
        this.navView = (NavigationView) os[24];
        this.toolbar = (Toolbar) os[21];
        this.backImage = (ImageView) os[2];
        this.backImage.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Replaces the all-ones initial flags with the full-rebind bit and invalidates every
        // include, so the first executeBindings sets every view.
        invalidateAll();
    }
    public static FragmentMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag is accepted. Any other tag, null included,
        // throws rather than binding the wrong view tree.
        if (!"layout/fragment_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainBinding(bindingComponent, view);
    }
    /**
     * Each onChange handler reacts only to fieldId 0, a change of the whole observable, by setting
     * its own dirty bit. Any other field id returns false, so the change is ignored.
     */
    private boolean onChangeBikeInfoFlag(ObservableBoolean bikeInfoFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePointName(ObservableField<String> pointName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBikeInfoViewModel(MaptopBikeinfoBinding bikeInfoViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderRidingViewModel(MaptopOrderRidingBinding orderRidingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePointInfoViewModel(MaptopPointinfoBinding pointInfoViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBikeListViewModel(PointInfoBikeListBinding pointInfoPointBikeList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderInfoViewModel(OrderInfoWindowBinding orderInfoViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderRidingFlag(ObservableBoolean orderRidingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderTitle(ObservableField<String> orderTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRidingFlag(ObservableBoolean ridingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCancelFlag(ObservableBoolean cancelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettleFlag(ObservableBoolean settleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each setter stores the variable, sets its bit in the 0x1000-0x10000 range, notifies
     * listeners under a fixed property id and requests a rebind. No view is touched until
     * executeBindings runs.
     */
    public void setOrderInfo(FormState OrderInfo) {
        this.orderInfo = OrderInfo;
        synchronized(this) {
            dirtyFlags |= 16384L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setBikeInfo(BikeProfileViewModel BikeInfo) {
        this.bikeInfo = BikeInfo;
        synchronized(this) {
            dirtyFlags |= 8192L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setOrderViewModel(MapPresenter OrderViewModel) {
        this.orderViewModel = OrderViewModel;
        synchronized(this) {
            dirtyFlags |= 32768L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setMapViewModel(BikeDetailViewModel MapViewModel) {
        this.mapViewModel = MapViewModel;
        synchronized(this) {
            dirtyFlags |= 65536L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setPointViewModel(RentViewModel PointViewModel) {
        this.pointViewModel = PointViewModel;
        synchronized(this) {
            dirtyFlags |= 4096L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration or the constructor's count of 12.
        // The cast assumes the object registered under that index, and unknown indices return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeBikeInfoFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeOrderRidingFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeOrderRidingViewModel((MaptopOrderRidingBinding) object, fieldId);
            case 3 :
                return onChangeRidingFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePointInfoViewModel((MaptopPointinfoBinding) object, fieldId);
            case 5 :
                return onChangePointName((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeOrderInfoViewModel((OrderInfoWindowBinding) object, fieldId);
            case 7 :
                return onChangeBikeInfoViewModel((MaptopBikeinfoBinding) object, fieldId);
            case 8 :
                return onChangeOrderTitle((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeBikeListViewModel((PointInfoBikeListBinding) object, fieldId);
            case 10 :
                return onChangeCancelFlag((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeSettleFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a change arriving while this pass
            // runs sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RentViewModel pointViewModel = this.pointViewModel;
        BikeProfileViewModel bikeInfo = this.bikeInfo;
        ScanClickListener scanClickListener = null;
        FormState orderInfo = this.orderInfo;
        ObservableBoolean ridingFlag = null;
        ObservableField<String> pointName = null;
        MapPresenter orderViewModel = this.orderViewModel;
        BikeDetailViewModel mapViewModel = this.mapViewModel;
        boolean isRiding;
        boolean isRidingPointInfo;
        boolean isRidingOrder;
        // 0x29421 covers a full rebind, the presenter, the rent model, cancelFlag, pointName and
        // bikeInfoFlag. The status string is re-read whenever any of them change because it
        // combines with those flags in the riding-info and point-info visibility.
        if ((0x29421L & dirtyFlags) != 0L) {
            if (pointViewModel != null) {
                pointName = pointViewModel.orderStatus;
            }
            // Registering id 5 on the current orderStatus field means later edits to that string
            // reach onChangePointName.
            updateRegistration(5, pointName);
            String pointNameValue;
            if (pointName != null) {
                pointNameValue = pointName.get();
            } else {
                pointNameValue = null;
            }
            // A null status never equals the riding string, so a missing rent model leaves all
            // three riding checks false.
            isRiding = ridingInfoLayout.getResources().getString(R.string.riding).equals(pointNameValue);
            isRidingPointInfo = pointInfoLayout.getResources().getString(R.string.riding).equals(pointNameValue);
            if ((0x21020L & dirtyFlags) != 0L) {
                // isRidingOrder is only pushed to layoutMaptopOrderRiding under 0x21020 (rent
                // model, status or full rebind), so it is only computed then.
                isRidingOrder = getRoot().getResources().getString(R.string.riding).equals(pointNameValue);
            } else {
                isRidingOrder = false;
            }
        } else {
            isRidingOrder = false;
            isRidingPointInfo = false;
            isRiding = false;
        }
        int hasOrderTitle;
        // 0x2c108 covers a full rebind, the presenter, the form state, the phone field and
        // canRent, which are all the inputs to the bike-list container visibility.
        if ((0x2c108L & dirtyFlags) != 0L) {
            ObservableField<String> orderTitle;
            if (orderInfo != null) {
                orderTitle = orderInfo.phone;
            } else {
                orderTitle = null;
            }
            updateRegistration(8, orderTitle);
            // TextUtils.isEmpty treats null and an empty string alike, so a missing form state or
            // phone counts as no title.
            if (!TextUtils.isEmpty(orderTitle != null ? (String) orderTitle.get() : null)) {
                hasOrderTitle = 1;
            } else {
                hasOrderTitle = 0;
            }
            if ((0x2c108L & dirtyFlags) != 0L) {
                // These branch bits live only in the local copy for this pass. 0x4000000 (no
                // title) is read further down to decide whether canRent must be fetched.
                if (hasOrderTitle != 0) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        } else {
            hasOrderTitle = 0;
        }
        boolean settling;
        int appBarVisibility;
        boolean bikeInfoShown;
        ComingSoonClickListener comingSoonClickListener;
        int ridingInfoVisibility;
        ReportClickListener reportClickListener;
        int bottomButtonVisibility;
        LocateClickListener locateClickListener;
        MapPresenter.MapState uiState;
        boolean canceling;
        SearchClickListener searchClickListener;
        boolean riding;
        // 0x29c2b is the union of every bit that feeds a listener or a value read from the
        // presenter's uiState. Inside, each value is computed only when its own narrower mask is
        // dirty.
        if ((0x29c2bL & dirtyFlags) != 0L) {
            // Listeners are rebuilt only when the presenter changed or on a full rebind. With a
            // null presenter all five stay null. They are applied to views only under this same
            // 0x28000 mask, so the null locals left on other passes are never written out.
            if ((0x28000L & dirtyFlags) != 0L && orderViewModel != null) {
                ScanClickListener scan;
                if (scanListener == null) {
                    scan = new ScanClickListener();
                    scanListener = scan;
                } else {
                    scan = scanListener;
                }
                // The presenter is non-null here, so setViewModel hands back the listener itself.
                scanClickListener = scan.setViewModel(orderViewModel);
                SearchClickListener search;
                if (searchListener == null) {
                    search = new SearchClickListener();
                    searchListener = search;
                } else {
                    search = searchListener;
                }
                searchClickListener = search.setViewModel(orderViewModel);
                LocateClickListener locate;
                if (locateListener == null) {
                    locate = new LocateClickListener();
                    locateListener = locate;
                } else {
                    locate = locateListener;
                }
                locateClickListener = locate.setViewModel(orderViewModel);
                ReportClickListener report;
                if (reportListener == null) {
                    report = new ReportClickListener();
                    reportListener = report;
                } else {
                    report = reportListener;
                }
                reportClickListener = report.setViewModel(orderViewModel);
                ComingSoonClickListener comingSoon;
                if (comingSoonListener == null) {
                    comingSoon = new ComingSoonClickListener();
                    comingSoonListener = comingSoon;
                } else {
                    comingSoon = comingSoonListener;
                }
                comingSoonClickListener = comingSoon.setViewModel(orderViewModel);
            } else {
                comingSoonClickListener = null;
                reportClickListener = null;
                locateClickListener = null;
                searchClickListener = null;
            }
            if (orderViewModel != null) {
                uiState = orderViewModel.uiState;
            } else {
                uiState = null;
            }
            if ((0x29421L & dirtyFlags) != 0L) {
                ObservableBoolean bikeInfoFlag;
                ObservableBoolean cancelFlag;
                if (uiState != null) {
                    // showingBike is also read below as settleFlag under id 11, so the same
                    // observable is registered under two local ids.
                    bikeInfoFlag = uiState.showingBike;
                    cancelFlag = uiState.hasRentedBike;
                } else {
                    cancelFlag = null;
                    bikeInfoFlag = null;
                }
                updateRegistration(0, bikeInfoFlag);
                updateRegistration(10, cancelFlag);
                if (bikeInfoFlag != null) {
                    bikeInfoShown = bikeInfoFlag.get();
                } else {
                    bikeInfoShown = false;
                }
                if ((0x29421L & dirtyFlags) != 0L) {
                    if (bikeInfoShown) {
                        dirtyFlags = 0x200000L | dirtyFlags;
                    } else {
                        dirtyFlags = 0x100000L | dirtyFlags;
                    }
                }
                if (cancelFlag != null) {
                    canceling = cancelFlag.get();
                } else {
                    canceling = false;
                }
                // Example: canceling false, bikeInfoShown false and a status equal to the riding
                // string give true, so ridingInfoLayout becomes VISIBLE (0). If either flag is
                // true, or the status differs, it becomes GONE (8).
                boolean showRidingInfo = !canceling & !bikeInfoShown & isRiding;
                if ((0x29421L & dirtyFlags) != 0L) {
                    if (showRidingInfo) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                ridingInfoVisibility = showRidingInfo ? 0 : 8;
            } else {
                // These defaults are never applied, because the views they feed are only updated
                // under the same mask that skipped this branch.
                bikeInfoShown = false;
                ridingInfoVisibility = 0;
                canceling = false;
            }
            if ((0x28002L & dirtyFlags) != 0L) {
                ObservableBoolean orderRidingFlag;
                if (uiState != null) {
                    orderRidingFlag = uiState.panelVisible;
                } else {
                    orderRidingFlag = null;
                }
                updateRegistration(1, orderRidingFlag);
                int orderRiding;
                // panelVisible true gives 0 (VISIBLE) for bottomButton. False, or a missing
                // uiState, gives 8 (GONE).
                if (orderRidingFlag != null ? orderRidingFlag.get() : false) {
                    orderRiding = 1;
                } else {
                    orderRiding = 0;
                }
                if ((0x28002L & dirtyFlags) != 0L) {
                    if (orderRiding != 0) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                bottomButtonVisibility = orderRiding != 0 ? 0 : 8;
            } else {
                bottomButtonVisibility = 0;
            }
            if ((0x28008L & dirtyFlags) != 0L) {
                if (uiState != null) {
                    ridingFlag = uiState.canRent;
                } else {
                    ridingFlag = null;
                }
                updateRegistration(3, ridingFlag);
                if (ridingFlag != null) {
                    riding = ridingFlag.get();
                } else {
                    riding = false;
                }
                if ((0x28008L & dirtyFlags) != 0L) {
                    if (riding) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // canRent true hides the app bar (8). The same flag also drives
                // ViewHelper.toggleSlideFromBottom on bikeListLayout further down.
                if (riding) {
                    appBarVisibility = 8;
                } else {
                    appBarVisibility = 0;
                }
            } else {
                appBarVisibility = 0;
                riding = false;
            }
            if ((0x28800L & dirtyFlags) != 0L) {
                ObservableBoolean settleFlag;
                if (uiState != null) {
                    // Drives the cancelLayout slide-fade from the same showingBike observable that
                    // bikeInfoFlag reads.
                    settleFlag = uiState.showingBike;
                } else {
                    settleFlag = null;
                }
                updateRegistration(11, settleFlag);
                if (settleFlag != null) {
                    settling = settleFlag.get();
                } else {
                    settling = false;
                }
            } else {
                settling = false;
            }
        } else {
            // Nothing the presenter feeds is dirty. uiState and ridingFlag are left null so the
            // no-title block below fetches them itself if it runs.
            bikeInfoShown = false;
            ridingInfoVisibility = 0;
            comingSoonClickListener = null;
            bottomButtonVisibility = 0;
            reportClickListener = null;
            locateClickListener = null;
            searchClickListener = null;
            uiState = null;
            ridingFlag = null;
            appBarVisibility = 0;
            canceling = false;
            scanClickListener = null;
            riding = false;
            settling = false;
        }
        int pointInfoVisibility;
        if ((0x29421L & dirtyFlags) != 0L) {
            // Example: with a status equal to the riding string, either showingBike or
            // hasRentedBike true makes pointInfoLayout VISIBLE (0). Both false, or any other
            // status, makes it GONE (8).
            boolean showPointInfo = (bikeInfoShown ? true : canceling) & isRidingPointInfo;
            if ((0x29421L & dirtyFlags) != 0L) {
                if (showPointInfo) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            pointInfoVisibility = showPointInfo ? 0 : 8;
        } else {
            pointInfoVisibility = 0;
        }
        // Without an order title the riding flag decides the container visibility.
        if ((0x4000000L & dirtyFlags) != 0L) {
            // Example: only the phone field became empty, so 0x100 is dirty but 0x28008 is not.
            // riding was defaulted to false above, so this block re-reads uiState and canRent,
            // keeping the container visibility correct and id 3 registered.
            if (orderViewModel != null) {
                uiState = orderViewModel.uiState;
            }
            if (uiState != null) {
                ridingFlag = uiState.canRent;
            }
            updateRegistration(3, ridingFlag);
            if (ridingFlag != null) {
                riding = ridingFlag.get();
            }
            if ((0x28008L & dirtyFlags) != 0L) {
                if (riding) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        int bikeListContainerVisibility;
        if ((0x2c108L & dirtyFlags) != 0L) {
            boolean hideBikeListContainer;
            // A non-empty phone always hides the container; otherwise it is hidden while canRent
            // is true. Example: an empty phone with canRent false gives 0 (VISIBLE).
            if (hasOrderTitle != 0) {
                hideBikeListContainer = true;
            } else {
                hideBikeListContainer = riding;
            }
            if ((0x2c108L & dirtyFlags) != 0L) {
                if (hideBikeListContainer) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            bikeListContainerVisibility = hideBikeListContainer ? 8 : 0;
        } else {
            bikeListContainerVisibility = 0;
        }
        // Each view update below runs only under the mask of its own inputs, so views whose inputs
        // did not change keep their current state.
        if ((0x28008L & dirtyFlags) != 0L) {
            this.appBarLayout.setVisibility(appBarVisibility);
            ViewHelper.toggleSlideFromBottom(this.bikeListLayout, riding);
        }
        if ((0x28000L & dirtyFlags) != 0L) {
            this.bottomButtonLeft.setOnClickListener(locateClickListener);
            this.bottomButtonRight.setOnClickListener(reportClickListener);
            this.bottomButton.setOnClickListener(scanClickListener);
            // The presenter is also handed to two included bindings, which apply it in their own
            // pass.
            this.layoutPointinfoBikelist.setOrderViewModel(orderViewModel);
            this.layoutMaptopOrderRiding.setOrderViewModel(orderViewModel);
            this.bikeListContainer.setOnClickListener(comingSoonClickListener);
            this.backImage.setOnClickListener(searchClickListener);
        }
        if ((0x28002L & dirtyFlags) != 0L) {
            this.bottomButton.setVisibility(bottomButtonVisibility);
        }
        if ((0x22000L & dirtyFlags) != 0L) {
            this.layoutMaptopBikeinfo.setBikeInfo(bikeInfo);
        }
        if ((0x30000L & dirtyFlags) != 0L) {
            this.layoutPointinfoBikelist.setMapViewModel(mapViewModel);
            this.layoutMaptopPointinfo.setMapViewModel(mapViewModel);
        }
        if ((0x21020L & dirtyFlags) != 0L) {
            // isRidingOrder was computed under this same mask at the top of the method.
            this.layoutMaptopOrderRiding.setRiding(isRidingOrder);
        }
        if ((0x21000L & dirtyFlags) != 0L) {
            // The rent model goes to three includes together: the riding panel and both order info
            // windows.
            this.layoutMaptopOrderRiding.setPointViewModel(pointViewModel);
            this.orderInfoWindowLeft.setPointViewModel(pointViewModel);
            this.orderInfoWindowRight.setPointViewModel(pointViewModel);
        }
        if ((0x29421L & dirtyFlags) != 0L) {
            this.ridingInfoLayout.setVisibility(ridingInfoVisibility);
            this.pointInfoLayout.setVisibility(pointInfoVisibility);
        }
        if ((0x28400L & dirtyFlags) != 0L) {
            // hasRentedBike drives the pointLayout slide-fade here, and showingBike drives
            // cancelLayout just below.
            ViewHelper.toggleSlideFade(this.pointLayout, canceling);
        }
        if ((0x28800L & dirtyFlags) != 0L) {
            ViewHelper.toggleSlideFade(this.cancelLayout, settling);
        }
        if ((0x2c108L & dirtyFlags) != 0L) {
            this.bikeListContainer.setVisibility(bikeListContainerVisibility);
        }
        // All six includes are flushed on every pass, even when none of this binding's bits were
        // dirty, so values just set on them take effect before this method returns.
        this.layoutMaptopBikeinfo.executePendingBindings();
        this.layoutMaptopOrderRiding.executePendingBindings();
        this.layoutMaptopPointinfo.executePendingBindings();
        this.layoutPointinfoBikelist.executePendingBindings();
        this.orderInfoWindowLeft.executePendingBindings();
        this.orderInfoWindowRight.executePendingBindings();
    }
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.formState:
                setOrderInfo((FormState) variable);
                break;
            case BR.bikeInfo:
                setBikeInfo((BikeProfileViewModel) variable);
                break;
            case BR.viewModel:
                setOrderViewModel((MapPresenter) variable);
                break;
            case BR.mapViewModel:
                setMapViewModel((BikeDetailViewModel) variable);
                break;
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
        // Checks this binding's own bits first, then each include in turn, so a change pending in
        // any include also counts as pending here.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutMaptopBikeinfo.hasPendingBindings()) {
            return true;
        }
        if (layoutMaptopOrderRiding.hasPendingBindings()) {
            return true;
        }
        if (layoutMaptopPointinfo.hasPendingBindings()) {
            return true;
        }
        if (layoutPointinfoBikelist.hasPendingBindings()) {
            return true;
        }
        if (orderInfoWindowLeft.hasPendingBindings()) {
            return true;
        }
        if (orderInfoWindowRight.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20000 alone suffices because every mask in
                // executeBindings includes it, so bits already set are covered by the full pass.
                this.dirtyFlags = 0x20000L;
        }
        layoutMaptopBikeinfo.invalidateAll();
        layoutMaptopOrderRiding.invalidateAll();
        layoutMaptopPointinfo.invalidateAll();
        layoutPointinfoBikelist.invalidateAll();
        orderInfoWindowLeft.invalidateAll();
        orderInfoWindowRight.invalidateAll();
        requestRebind();
    }
    /**
     * Forwards clicks from bottomButtonLeft, together with the clicked view, to the presenter's
     * onLocateClick. Like the other four listeners, setViewModel returns null for a null presenter
     * so the view gets no listener at all.
     */
    public static class LocateClickListener implements android.view.View.OnClickListener{
        private MapPresenter presenter;
        public LocateClickListener setViewModel(MapPresenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onLocateClick(arg0);
        }
    }
    /**
     * Forwards clicks from bottomButtonRight to onReportClick.
     */
    public static class ReportClickListener implements android.view.View.OnClickListener{
        private MapPresenter presenter;
        public ReportClickListener setViewModel(MapPresenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onReportClick(arg0);
        }
    }
    /**
     * Forwards clicks from backImage to onSearchClick.
     */
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private MapPresenter presenter;
        public SearchClickListener setViewModel(MapPresenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onSearchClick(arg0);
        }
    }
    /**
     * Forwards clicks from bottomButton to onScanClick.
     */
    public static class ScanClickListener implements android.view.View.OnClickListener{
        private MapPresenter presenter;
        public ScanClickListener setViewModel(MapPresenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onScanClick(arg0);
        }
    }
    /**
     * Forwards clicks from bikeListContainer to onComingSoonClick.
     */
    public static class ComingSoonClickListener implements android.view.View.OnClickListener{
        private MapPresenter presenter;
        public ComingSoonClickListener setViewModel(MapPresenter presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onComingSoonClick(arg0);
        }
    }
}
