/*
 * Drives a map screen for finding and renting bikes. It exposes data-bound fields for a location,
 * nearby points, a walking route, the selected point's panel and the displayed bike, along with
 * MapState flags. The constructor wraps its callback methods in small handler objects, then
 * requests permissions, refreshes the rent status, loads the points display radius, runs the
 * update checks and subscribes to RxBus events. Points load through reverse geocoding followed by
 * a nearby-points request, triggered by the first location update, a search result or
 * requestPointsAt. A marker tap builds a BikeDetailViewModel and fetches a walking route, and the
 * result is kept only while the rent state still fits.
 */
package com.lorravo.yuki.model2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.WalkRouteResult;
import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.google.gson.Gson;
import com.lorravo.yuki.AccountManager;
import com.lorravo.yuki.R;
import com.lorravo.yuki.YukiApplicationLike;
import com.lorravo.yuki.activity.ScanActivity;
import com.lorravo.yuki.api.ErrorHandler;
import com.lorravo.yuki.api.RetryWithDelay;
import com.lorravo.yuki.api.RxBus;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.fragment.IssueReportFragment;
import com.lorravo.yuki.fragment.JourneyFragment;
import com.lorravo.yuki.fragment.LoginFragment;
import com.lorravo.yuki.fragment.SearchFragment;
import com.lorravo.yuki.fragment.SetFragment;
import com.lorravo.yuki.fragment.UserCenterFragment;
import com.lorravo.yuki.fragment.UserInitFlowFragment;
import com.lorravo.yuki.fragment.WalletFragment;
import com.lorravo.yuki.map.search.ReverseGeocoder;
import com.lorravo.yuki.map.search.SearchViewModel;
import com.lorravo.yuki.map.search.WalkRouteSearcher;
import com.lorravo.yuki.model.BikeProfile;
import com.lorravo.yuki.model.BikeResult;
import com.lorravo.yuki.model.Configs;
import com.lorravo.yuki.model.MapPointsDisplayRadiusResult;
import com.lorravo.yuki.model.PointProfile;
import com.lorravo.yuki.model.PointsResult;
import com.lorravo.yuki.util.LogUtil;
import com.lorravo.yuki.util.ToastUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class MapPresenter extends FragmentDelegate {
    /**
     * Set by a search result and by onLocateClick. Setting it does not load points, so
     * onFragmentResult also calls loadPoints.
     */
    public final android.databinding.ObservableField<LatLng> location = new android.databinding.ObservableField<>();
    /**
     * showPoints replaces the whole list: it clears it first and then refills it, so a null or
     * empty result leaves the list empty.
     */
    public final android.databinding.ObservableArrayList<PointProfile> points = new android.databinding.ObservableArrayList<>();
    public final android.databinding.ObservableField<WalkRouteResult> walkRoute = new android.databinding.ObservableField<>();
    /**
     * Holds the panel for the last tapped point. Before onMarkerClick replaces it, the previous
     * panel's bike module content is made visible.
     */
    public final android.databinding.ObservableField<BikeDetailViewModel> selectedMarker = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<BikeProfileViewModel> bikeItem = new android.databinding.ObservableField<>();
    public final MapState uiState = new MapState();
    /**
     * Each handler is built once in the constructor and wraps this presenter, so its calls land in
     * the matching method here.
     */
    public final rx.functions.Action1<MenuItem> menuItemListener;
    public final rx.functions.Action0 resetAction;
    public final rx.functions.Action2<Marker, LatLng> markerClickHandler;
    public final rx.functions.Action1<AMapLocation> locationHandler;
    public final rx.functions.Action1<LatLng> mapClickHandler;
    /**
     * Makes sure only the first fix triggers loadPoints. Nothing shown sets it back, so later
     * fixes only update SearchViewModel.
     */
    private boolean firstLocation = true;

    void onMenuItem(MenuItem item) {
        // Ids not listed here do nothing. Wallet and journey require a login and open
        // LoginFragment otherwise; settings opens without one.
        switch (item.getItemId()) {
            case R.id.nav_home:
                openUserCenter();
                break;
            case R.id.nav_wallet:
                if (AccountManager.getInstance().isLoggedIn()) {
                    fragment.startFragment(new WalletFragment());
                } else {
                    fragment.startFragment(new LoginFragment());
                }
                break;
            case R.id.nav_journey:
                if (AccountManager.getInstance().isLoggedIn()) {
                    fragment.startFragment(new JourneyFragment());
                } else {
                    fragment.startFragment(new LoginFragment());
                }
                break;
            case R.id.nav_set:
                fragment.startFragment(new SetFragment());
                break;
        }
    }

    /**
     * Clears every rent-related flag and the route in one step.
     */
    final void resetRentState() {
        uiState.hasRentedBike.set(false);
        uiState.canRent.set(false);
        walkRoute.set(null);
        uiState.showingBike.set(false);
    }

    /**
     * Reached through ResetAction from loadPoints' doOnTerminate, so the spinner clears after
     * either success or error.
     */
    final void resetLoading() {
        uiState.loading.set(false);
    }

    void onLocationUpdated(AMapLocation location) {
        // SearchViewModel keeps the latest fix, and onLocateClick reads it back to recenter the
        // map.
        SearchViewModel.getInstance().message.set(location.getAddress());
        SearchViewModel.getInstance().latitude.set(location.getLatitude());
        SearchViewModel.getInstance().longitude.set(location.getLongitude());
        // Points are loaded only for the first location fix.
        if (firstLocation) {
            firstLocation = false;
            String city = location.getCity();
            // Falls back to the province when the fix has no city.
            if (TextUtils.isEmpty(city)) {
                city = location.getProvince();
            }
            loadPoints(location.getLatitude(), location.getLongitude(), city);
        }
    }

    void requestPointsAt(LatLng loc) {
        // The city used for the request comes from loadPoints' own reverse geocoding.
        loadPoints(loc.latitude, loc.longitude, null);
    }

    void onMarkerClick(Marker marker, LatLng cur) {
        // The marker snippet holds the point as JSON.
        PointProfile point = new Gson().fromJson(marker.getSnippet(), PointProfile.class);
        // Makes the previously selected point's bike module visible again, if there is one.
        if (selectedMarker.get() != null && selectedMarker.get().bikeModule != null) {
            selectedMarker.get().bikeModule.stateFlags.contentVisible.set(true);
        }
        BikeDetailViewModel viewModel;
        // An empty order code means there is no active rental: the panel gets 1 as its second
        // argument and canRent is set. Otherwise it gets 0 and hasRentedBike is set.
        if (TextUtils.isEmpty(RentViewModel.getInstance().orderCode.get())) {
            viewModel = new BikeDetailViewModel(fragment, 1, point.getPointcode(), new LatLng(point.getLatitude(), point.getLongitude()));
            uiState.canRent.set(true);
        } else {
            viewModel = new BikeDetailViewModel(fragment, 0, point.getPointcode(), new LatLng(point.getLatitude(), point.getLongitude()));
            uiState.hasRentedBike.set(true);
        }
        viewModel.title.set(marker.getTitle());
        this.selectedMarker.set(viewModel);
        // The route search is asynchronous. Its results pass WalkRouteFilter, built from this
        // presenter, before they reach WalkRouteOwnerHandler together with this viewModel.
        WalkRouteSearcher.walkRoute(this.context, cur, marker.getPosition())
                .compose(this.bindToLifecycle())
                .filter(WalkRouteFilter.create(this))
                .subscribe(WalkRouteOwnerHandler.create(this, viewModel));
    }

    // A route result is kept only while the panel matching the current rent state is shown.
    Boolean isRentable(WalkRouteResult result) {
        // An order with hasRentedBike set keeps the route. An order without that flag, or no order
        // with canRent off, drops it, and no order with canRent on keeps it. For example, after
        // showBike turns canRent off, a late route that arrives with no order is dropped.
        if (!TextUtils.isEmpty(RentViewModel.getInstance().orderCode.get()) && uiState.hasRentedBike.get()) {
            return true;
        } else if (!TextUtils.isEmpty(RentViewModel.getInstance().orderCode.get()) ||
                !uiState.canRent.get()) {
            return false;
        }
        return true;
    }

    void showRouteInfo(BikeDetailViewModel viewModel, WalkRouteResult result) {
        walkRoute.set(result);
        // Uses only the first path. Its distance divided by 1000 is shown to two decimals, so 1234
        // becomes 1.23KM.
        viewModel.subtitle.set(String.format(Locale.getDefault(), "%.2f", result.getPaths().get(0).getDistance() / 1000f) + "KM");
        // Integer division by 60 plus one gives whole minutes: a duration of 150 gives 3, and so
        // does 120.
        viewModel.address.set(((result.getPaths().get(0).getDuration() / 60) + 1) + "");
    }

    void showBike(BikeProfile bikeProfile) {
        uiState.showingBike.set(true);
        // Closes the point panel state, so a route result that arrives later with no order fails
        // isRentable.
        if (uiState.canRent.get()) {
            LogUtil.log("隐藏网点列表ui");
            walkRoute.set(null);
            uiState.canRent.set(false);
        }
        bikeItem.set(new BikeProfileViewModel(fragment, bikeProfile));
    }

    void showRentedBike(BikeResult result) {
        // Unlike showBike, this leaves every MapState flag as it is.
        bikeItem.set(new BikeProfileViewModel(fragment, result.getBikeprofile()));
    }

    void showPoints(PointsResult result) {
        // Only pointsLoading is cleared here; loading is cleared separately through doOnTerminate.
        uiState.pointsLoading.set(false);
        points.clear();
        // A null result, a null list and an empty list all leave points empty.
        if (result != null && result.getPointprofiles() != null && result.getPointprofiles().size() > 0) {
            points.addAll(result.getPointprofiles());
        }
    }

    static Boolean isBikeRentEvent(String event) {
        // The constant comes first, so a null event returns false instead of throwing.
        return "rx_event_bike_rent".equals(event);
    }

    static void showLocationPermissionHint(Boolean granted) {
        // RxPermissions emits true only when every requested permission is granted, so the hint
        // appears if any one of them is denied.
        if (!granted) {
            ToastUtils.showCenteredToast("为了方便更好的提供给您服务，请打开定位权限、存储权限、读取手机状态权限");
        }
    }

    private void requestBikeRent(String bikeCode) {
        // Makes the same state change as showBike before the scan request, so the point panel
        // closes at once.
        if (uiState.canRent.get()) {
            uiState.canRent.set(false);
            walkRoute.set(null);
        }
        uiState.showingBike.set(true);
        YukiApi.getInstance().scanBike(bikeCode)
                .compose(bindToLifecycle())
                .subscribe(BikeResultHandler.create(this), new ErrorHandler());
    }

    static void logError(Throwable s) {
        LogUtil.log(s.getMessage());
    }

    static void saveRadius(MapPointsDisplayRadiusResult result) {
        // Writes to the Configs singleton, so the value outlives this presenter.
        Configs.getInstance().setPointsdisplayradius(result.getRadius());
    }

    void onBikeRentEvent(String s) {
        uiState.rentEvent.set(true);
        uiState.showingBike.set(false);
    }

    static Boolean isResultValid(MapPointsDisplayRadiusResult result) {
        return result != null;
    }

    public MapPresenter(BaseFragment fragment) {
        super(fragment);
        // The handlers are created before initialize(), so they already exist when its
        // subscriptions start emitting.
        this.menuItemListener = MenuItemAction.create(this);
        this.resetAction = MapRefreshAction.create(this);
        this.markerClickHandler = MarkerLatLngHandler.create(this);
        this.locationHandler = LocationHandler.create(this);
        this.mapClickHandler = LatLngHandler.create(this);
        initialize();
    }

    private void initialize() {
        // Permissions are requested first, but the steps after this do not wait for the answer.
        requestPermissions();
        refreshRentState();
        AccountManager.getInstance().fetchAccount()
                .subscribe();
        loadConfig();
        org.lzh.framework.updatepluginlib.UpdateConfig.getConfig().checkCB(null);
        org.lzh.framework.updatepluginlib.UpdateBuilder.create().check(this.fragment.getActivity());
        // The String subscription below puts observeOn after delay because RxJava's delay emits on
        // its computation scheduler by default; without it the handler would run off the main
        // thread.
        RxBus.getInstance().observeEvent(BikeProfile.class)
                .compose(bindToLifecycle())
                .subscribe(BikeProfileHandler.create(this));

        // String events are filtered and passed through a 500 ms operator before reaching the main
        // thread.
        RxBus.getInstance().observeEvent(String.class)
                .filter(BikeRentEventFilter.instance())
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(StringHandler.create(this));
    }

    private void loadConfig() {
        // Fetches the radius once per presenter. An error goes to ErrorHandler and leaves the
        // stored radius unchanged.
        YukiApi.getInstance().getMapPointsDisplayRadius()
                .compose(bindToLifecycle())
                .filter(RadiusResultFilter.instance())
                .subscribe(RadiusResultAction.create(), new ErrorHandler());
    }

    private void refreshRentState() {
        // A logged-out user skips the rent status request entirely.
        if (AccountManager.getInstance().isLoggedIn()) {
            RentViewModel.getInstance().loadRentStatus(60000);
        }
    }

    /**
     * Asks for three permissions in one request, and the single Boolean that results goes to
     * PermissionHintAction.
     */
    private void requestPermissions() {
        (new com.tbruyelle.rxpermissions.RxPermissions(this.fragment.getActivity()))
                .request("android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE")
                .subscribe(PermissionHintAction.create());
    }

    public void loadPoints(final double latitude, final double longitude, String city) {
        // A zero latitude or longitude is taken as no position, so nothing loads and both loading
        // flags stay as they were.
        if (latitude != 0 && longitude != 0) {
            uiState.loading.set(true);
            uiState.pointsLoading.set(true);
            // Reverse geocoding is retried through RetryWithDelay, built with 5000 and 30000,
            // before flatMap turns the address into a nearby-points request.
            ReverseGeocoder.reverseGeocode(context, new LatLng(latitude, longitude))
                    .retryWhen(new RetryWithDelay(YukiApplicationLike.getInstance()
                            .getApplication(), 5000, 30000))
                    .flatMap(new rx.functions.Func1() {
                        // Uses the geocoded city, or the province when the city is empty, together
                        // with the final coordinates captured from loadPoints.
                        public Observable<PointsResult> toPointsResult(RegeocodeResult result) {
                            String city = result.getRegeocodeAddress()
                                    .getCity();
                            if (TextUtils.isEmpty(city)) {
                                city = result.getRegeocodeAddress()
                                        .getProvince();
                            }
                            LogUtil.log("城市" + city);
                            return YukiApi.getInstance()
                                    .getPointsNearby(city, latitude, longitude);
                        }

                        @Override
                        public Object call(Object arg) {
                            return toPointsResult((RegeocodeResult) arg);
                        }
                    })
                    .compose(bindToLifecycle())
                    .doOnTerminate(ResetAction.create(this))
                    .doOnError(MapErrorLogAction.create())
                    .subscribe(PointsResultHandler.create(this), new ErrorHandler());
        }
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // 613 is the request code onScanClick uses. An empty bike code is ignored.
        if (requestCode == 613) {
            String bikeCode = data.getStringExtra("action_request_bikecode_for_rent");
            if (!TextUtils.isEmpty(bikeCode)) {
                requestBikeRent(bikeCode);
            }
        }
    }

    @Override
    public void onFragmentResult(int requestCode, Bundle data) {
        if (requestCode == 614) {
            // A missing key reads as 0.0, which loadPoints treats as no position, so nothing
            // loads.
            double latitude = data.getDouble("latitude");
            double longitude = data.getDouble("longitude");
            LatLng loc = new LatLng(latitude, longitude);
            location.set(loc);
            loadPoints(loc.latitude, loc.longitude, null);
        }
    }

    public void onHideClick(View view) {
        this.uiState.panelVisible.set(false);
    }

    public void onRentStateChanged(boolean state) {
        // true resets RentViewModel's loading; false refreshes the rent status only while
        // orderStatus equals the renting label.
        if (state) {
            RentViewModel.getInstance().resetLoading();
        } else if ("租用中".equals(RentViewModel.getInstance().orderStatus.get())) {
            this.refreshRentState();
        }
    }

    public void refreshIfRenting() {
        if ("租用中".equals(RentViewModel.getInstance().orderStatus.get())) {
            this.refreshRentState();
        }
    }

    public void onShowClick(View view) {
        this.uiState.panelVisible.set(true);
    }

    public void stopTracking() {
        RentViewModel.getInstance().resetLoading();
    }

    public void onInitFlowClick(View view) {
        this.fragment.startFragment(new UserInitFlowFragment());
    }


    public void openUserCenter() {
        if (AccountManager.getInstance().isLoggedIn()) {
            this.fragment.startFragment(new UserCenterFragment());
        } else {
            this.fragment.startFragment(new LoginFragment());
        }
    }

    public void onComingSoonClick(View view) {
        ToastUtils.showCenteredToast("暂时还没有");
    }

    public void onSearchClick(View view) {
        // 614 is the code onFragmentResult checks to read the chosen coordinates.
        this.fragment.startFragmentForResult(new SearchFragment(), 614);
    }

    public void onScanClick(View view) {
        if (!AccountManager.getInstance().isLoggedIn()) {
            this.fragment.startFragment(new LoginFragment());
        } else {
            // The extra key and code 613 match what onActivityResult reads back.
            ScanActivity.startForResult(this.fragment, "action_request_bikecode_for_rent", 613);
        }
    }

    public void onReportClick(View view) {
        if (!AccountManager.getInstance().isLoggedIn()) {
            this.fragment.startFragment(new LoginFragment());
        } else {
            this.fragment.startFragment(new IssueReportFragment());
        }
    }

    public void onLocateClick(View view) {
        // Recenters on the last fix that onLocationUpdated stored in SearchViewModel.
        this.location.set(new LatLng(SearchViewModel.getInstance().latitude.get(), SearchViewModel
                .getInstance().longitude.get()));
    }

    /**
     * following and panelVisible start true, and every other flag starts false.
     */
    public class MapState {
        public final android.databinding.ObservableBoolean loading = new android.databinding.ObservableBoolean(false);
        public final android.databinding.ObservableBoolean pointsLoading = new android.databinding.ObservableBoolean(false);
        public final android.databinding.ObservableBoolean following = new android.databinding.ObservableBoolean(true);
        public final android.databinding.ObservableBoolean hasRentedBike = new android.databinding.ObservableBoolean(false);
        public final android.databinding.ObservableBoolean canRent = new android.databinding.ObservableBoolean(false);
        public final android.databinding.ObservableBoolean showingBike = new android.databinding.ObservableBoolean(false);
        public final android.databinding.ObservableBoolean rentEvent = new android.databinding.ObservableBoolean(false);
        public final android.databinding.ObservableBoolean panelVisible = new android.databinding.ObservableBoolean(true);
    }

}
