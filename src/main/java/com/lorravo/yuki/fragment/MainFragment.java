/*
 * Drives the main map screen: it hosts an AMap MapView with a navigation drawer, acts as the map's
 * location source, and mirrors state from a MapPresenter and the RentViewModel singleton onto map
 * overlays. onCreateView runs initMap and then initViewModel, so the map, its listeners and the
 * drawer header binding exist before the presenter's observable fields get their callbacks.
 * Location fixes flow from the AMapLocationClient to the presenter and to the map's location dot.
 * Camera moves beyond the configured display radius ask the presenter for nearby points, which
 * return as markers. Changes to points, the selected marker, bike info, the walk route and the
 * rent event drive markers, panels, the route overlay and the info popup, and onBackPressed
 * unwinds these layers one per press.
 */
package com.lorravo.yuki.fragment;

import android.databinding.DataBindingUtil;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.route.WalkRouteResult;
import com.ethanhua.androidbase.loadstate.DefaultLoadStateHandler;
import com.google.gson.Gson;
import com.lorravo.yuki.AccountManager;
import com.lorravo.yuki.R;
import com.lorravo.yuki.api.ErrorHandler;
import com.lorravo.yuki.databinding.FragmentMainBinding;
import com.lorravo.yuki.databinding.NavHeaderMainBinding;
import com.lorravo.yuki.model.Configs;
import com.lorravo.yuki.model.PointProfile;
import com.lorravo.yuki.model2.MapPresenter;
import com.lorravo.yuki.model2.RentViewModel;
import com.lorravo.yuki.util.UiUtils;
import com.lorravo.yuki.map.search.SearchViewModel;
import com.lorravo.yuki.map.search.WalkRouteDrawer;
import com.lorravo.yuki.widget.OverlayContent;
import com.lorravo.yuki.widget.popup.OverlayDialog;
import com.lorravo.yuki.widget.popup.OverlayDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Observable;
import rx.schedulers.Schedulers;

public class MainFragment extends BaseFragment implements
        NavigationView.OnNavigationItemSelectedListener,
        AMapLocationListener,
        AMap.OnCameraChangeListener,
        AMap.OnMapClickListener,
        AMap.OnMapLoadedListener,
        AMap.OnMarkerClickListener,
        LocationSource {

    // View
    private FragmentMainBinding binding; // DataBinding object
    private MapView mapView;
    private NavHeaderMainBinding navHeaderBinding;

    // Info window
    private OverlayDialog popupWindow;

    // Presenter
    private MapPresenter viewModel;

    // Map overlays
    private AMap aMap; // AMap object
    /**
     * Markers for the current point list; they are rebuilt from scratch on every insert into the
     * presenter's points list.
     */
    private final List<com.amap.api.maps.model.Marker> pointMarkers = new ArrayList<>();
    /**
     * Marker pinned to the screen position of the camera target. It is created in onMapLoaded, so
     * it is null until the map has loaded, and it is shown only while there is no order code.
     */
    private com.amap.api.maps.model.Marker centerMarker;
    /**
     * Last point marker the user tapped; another tap on it is ignored while a rent or navigation
     * route is shown.
     */
    private com.amap.api.maps.model.Marker selectedMarker;
    private WalkRouteDrawer routeOverlay;

    // Location
    private AMapLocationClient locationClient;
    private LocationSource.OnLocationChangedListener locationListener;
    private AMapLocationClientOption locationOption;
    /**
     * Camera target at which points were last requested. It starts at the center marker's position
     * and is the reference point for the display-radius check in onCameraChangeFinish.
     */
    private LatLng lastLatLng;
    private LatLng cameraTarget;

    /**
     * Kept in a field so onDestroyView can remove it from the RentViewModel singleton, which
     * outlives this fragment's view.
     */
    private android.databinding.Observable.OnPropertyChangedCallback orderCodeListener;

    /**
     * Time of the last back press that showed the exit toast; another press within 2000 ms
     * finishes the activity.
     */
    private long lastBackPressTime = 0;

    void onAvatarClick(View v) {
        viewModel.openUserCenter();
    }

    void onSearchClick(View v) {
        viewModel.onSearchClick(v);
    }

    /**
     * Pops a marker in two steps: it scales from 0 to 1.2, then from 1.2 back to 1. The second
     * animation is started from the first one's end callback, so the two run in sequence.
     */
    private void animateMarker(com.amap.api.maps.model.Marker marker) {
        Animation scale1 = new ScaleAnimation(
                0,
                1.2f,
                0,
                1.2f
        );

        final Animation scale2 = new ScaleAnimation(
                1.2f,
                1f,
                1.2f,
                1f
        );

        scale1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
                marker.setAnimation(scale2);
                marker.startAnimation();
            }
        });

        marker.setAnimation(scale1);
        marker.startAnimation();
    }

    /**
     * Move the camera to specific position
     *
     * @param latLng   The target position
     * @param callback The map callback
     */
    private void moveCameraTo(LatLng latLng, AMap.CancelableCallback callback) {
        // A zero latitude or longitude is treated as no location and leaves the camera where it
        // is, so the callback is not invoked either; for example (0, 116.4) is skipped.
        if (latLng.longitude != 0 && latLng.latitude != 0) {
            // Zooms to two levels below the map's maximum, the same zoom onMapLoaded applies,
            // animated over 500 ms.
            final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    aMap.getMaxZoomLevel() - 2
            );
            aMap.animateCamera(cameraUpdate, 500, callback);
        }
    }

    private void initViewModel() {
        viewModel = new MapPresenter(this);
        binding.setOrderViewModel(viewModel);
        // Point data binds to the shared RentViewModel singleton, while order UI binds to the
        // presenter owned by this fragment.
        binding.setPointViewModel(RentViewModel.getInstance());
        binding.setOrderInfo(AccountManager.getInstance().getInfo());
        navHeaderBinding.setUser(AccountManager.getInstance().getInfo());
        navHeaderBinding.setClickActions(viewModel);

        // Each new presenter location recenters the camera, with no completion callback.
        viewModel.location.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                moveCameraTo(viewModel.location.get(), null);
            }
        });

        // Only insertions redraw markers; changes, moves and removals leave the existing markers
        // on the map.
        viewModel.points.addOnListChangedCallback(new android.databinding.ObservableList.OnListChangedCallback<android.databinding.ObservableList<PointProfile>>() {
            @Override
            public void onChanged(android.databinding.ObservableList<PointProfile> points) {

            }

            @Override
            public void onItemRangeChanged(android.databinding.ObservableList<PointProfile> points,
                          int start, int end) {

            }

            @Override
            public void onItemRangeMoved(android.databinding.ObservableList<PointProfile> points,
                          int start, int count, int end) {
            }

            @Override
            public void onItemRangeInserted(android.databinding.ObservableList<PointProfile> points,
                          int start, int count) {
                // Every insert rebuilds all markers from the whole list, not just the inserted
                // range, so the earlier markers are removed from the map and the list is emptied
                // first, which keeps markers from being duplicated.
                if (pointMarkers != null && pointMarkers.size() > 0) {
                    for (com.amap.api.maps.model.Marker marker : pointMarkers)
                        marker.remove();
                    pointMarkers.removeAll(pointMarkers);
                }

                for (PointProfile item : points) {
                    final com.amap.api.maps.model.MarkerOptions markerOptions =
                            new com.amap.api.maps.model.MarkerOptions();
                    // The full PointProfile is stored as JSON in the marker's snippet, so the
                    // point data travels with the marker; the 0.5 anchor centers the icon on the
                    // coordinate.
                    markerOptions
                            .anchor(0.5f, 0.5f)
                            .position(new LatLng(item.getLatitude(), item.getLongitude()))
                            .title(item.getPointname())
                            .snippet(new Gson().toJson(item))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_point));
                    final com.amap.api.maps.model.Marker marker = aMap.addMarker(markerOptions);
                    pointMarkers.add(marker);
                    animateMarker(marker);
                }
            }

            @Override
            public void onItemRangeRemoved(android.databinding.ObservableList<PointProfile> points,
                          int start, int count) {
            }
        });

        viewModel.selectedMarker.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                // Null selections are ignored and the last bound panel stays. For bike type 1, a
                // load-state handler is attached to the bike list container using the marker's
                // bikeModule state flags before the panel is bound.
                if (viewModel.selectedMarker.get() != null) {
                    if (viewModel.selectedMarker.get().getBikeType() == 1) {
                        new DefaultLoadStateHandler(binding.layoutPointinfoBikelist.recyclerContainer,
                                viewModel.selectedMarker.get().bikeModule.stateFlags);
                    }
                    binding.setMapViewModel(viewModel.selectedMarker.get());
                }
            }
        });
        viewModel.bikeItem.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                if (viewModel.bikeItem.get() != null) {
                    binding.setBikeInfo(viewModel.bikeItem.get());
                }
            }
        });

        viewModel.walkRoute.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                // A non-null route replaces any previous overlay with one drawn from the route's
                // first path; the last argument is 2 while a bike is rented and 1 otherwise.
                // Setting the route to null clears it and recenters on the center marker.
                if (viewModel.walkRoute.get() != null) {
                    if (routeOverlay != null)
                        routeOverlay.removeFromMap();

                    routeOverlay = new WalkRouteDrawer(
                            getContext(),
                            aMap,
                            viewModel.walkRoute.get().getPaths().get(0),
                            viewModel.walkRoute.get().getStartPos(),
                            viewModel.walkRoute.get().getTargetPos(),
                            viewModel.uiState.hasRentedBike.get() ? 2 : 1
                    );
                    // Node icons are hidden, and once the route is added the camera zooms to fit
                    // all of it.
                    routeOverlay.setNodeIconVisibility(false);
                    routeOverlay.addToMap();
                    routeOverlay.zoomToSpan();
                } else
                    clearRouteAndRecenter();
            }
        });

        viewModel.uiState.rentEvent.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                // The popup follows rentEvent both ways: the popup's onDismiss sets rentEvent back
                // to false, which routes back here and calls togglePopup(false).
                togglePopup(viewModel.uiState.rentEvent.get());
            }
        });
        binding.layoutMaptopOrderRiding.menuImage.setOnClickListener(this::openDrawer);
        binding.layoutMaptopBikeinfo.imgBack.setOnClickListener(this::hideBikeInfo);
        binding.layoutMaptopPointinfo.backImage.setOnClickListener(this::onCancelNavigationClick);
        binding.layoutPointinfoBikelist.backImage.setOnClickListener(this::onCancelRouteClick);
        binding.layoutMaptopOrderRiding.backBikeButton.setOnClickListener(this::onReturnBikeClick);

        // Reacts to the order code. An empty code means there is no active order, so the center
        // marker shows and following is turned on. A non-empty code hides the center marker and
        // the bike panel, cancels a shown rent route, and turns following off.
        orderCodeListener = new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable sender, int id) {
                if (TextUtils.isEmpty(RentViewModel.getInstance().orderCode.get())) {
                    if (centerMarker != null)
                        centerMarker.setVisible(true);
                    viewModel.uiState.following.set(true);
                } else {
                    if (centerMarker != null)
                        centerMarker.setVisible(false);
                    viewModel.uiState.showingBike.set(false);
                    if (viewModel.uiState.canRent.get()) {
                        viewModel.uiState.canRent.set(false);
                        // The route is cleared and the camera recentered only when canRent was
                        // true.
                        clearRouteAndRecenter();
                    }
                    viewModel.uiState.following.set(false);
                }
            }
        };

        // Registered last, after all bindings exist; onDestroyView removes it again.
        RentViewModel.getInstance().orderCode.addOnPropertyChangedCallback(orderCodeListener);
    }

    private void initMap(Bundle savedInstanceState) {
        // These listeners return true, so they consume every touch on these panels.
        binding.orderInfoWindowLeft.getRoot().setOnTouchListener((v, event) -> true);
        binding.cancelLayout.setOnTouchListener((v, event) -> true);
        binding.bikeListLayout.setOnTouchListener((v, event) -> true);
        // This replaces the consume-all listener just set on bikeListLayout. Touches are consumed
        // only at or below 40% of the layout's bottom coordinate: with a bottom of 1000 px, a
        // touch at y=300 is not consumed and one at y=500 is.
        binding.bikeListLayout.setOnTouchListener(this::isTouchInLowerPart);

        mapView = binding.map;
        // MapView must receive onCreate with the saved state before getMap is used; onPause,
        // onResume, onSaveInstanceState and deactivate forward the other lifecycle calls.
        mapView.onCreate(savedInstanceState);
        // Map setup runs only when aMap is null; deactivate resets it to null, so a recreated view
        // configures the map again.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setScaleControlsEnabled(false);
            aMap.getUiSettings().setCompassEnabled(false);
            // Negative margins of -200 shift the map logo outside the visible area.
            aMap.getUiSettings().setLogoBottomMargin(-200);
            aMap.getUiSettings().setLogoLeftMargin(-200);
            aMap.setOnMapLoadedListener(this);
            aMap.setOnCameraChangeListener(this);

            initMyLocation();
        }
        aMap.setOnMapClickListener(this);
        initDrawer();
        UiUtils.resetStatusBar(getActivity());
        binding.layoutMaptopOrderRiding.searchImage.setOnClickListener(this::onSearchClick);
    }

    private void initDrawer() {
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getActivity(),
                binding.drawerLayout,
                binding.toolbar,
                R.string.drawer_open,
                R.string.drawer_close
        );
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(true);
        binding.navView.setNavigationItemSelectedListener(this);
        binding.navView.setItemTextColor(ContextCompat.getColorStateList(getContext(), R.color.nav_menu_item_text));
        binding.navView.setItemIconTintList(ContextCompat.getColorStateList(getContext(), R.color.nav_menu_item_icon));
        // The header is inflated separately and added to navView. initViewModel later binds the
        // user and click actions to navHeaderBinding, so initDrawer has to run first.
        navHeaderBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.nav_header_main,
                binding.navView,
                false
        );

        navHeaderBinding.avatarImageBorder.setOnClickListener(this::onAvatarClick);
        com.zhy.autolayout.utils.AutoUtils.auto(navHeaderBinding.getRoot());
        binding.navView.addHeaderView(navHeaderBinding.getRoot());

        // Tints the drawer indicator that the toggle placed on the toolbar, and the back image,
        // with the same grey.
        binding.toolbar.getNavigationIcon().setColorFilter(
                ContextCompat.getColor(getContext(), R.color.colorGrey1), PorterDuff.Mode.SRC_ATOP);
        binding.backImage.setColorFilter(
                ContextCompat.getColor(getContext(), R.color.colorGrey1), PorterDuff.Mode.SRC_ATOP);

        // Darkens the status bar while the drawer is open and resets it when the drawer closes.
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                UiUtils.setStatusBarColor(getActivity(), UiUtils.STATUS_BAR_DARK);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                UiUtils.resetStatusBar(getActivity());
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    private void initMyLocation() {
        final MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_circle_white));
        // The stroke and the accuracy circle share one semi-transparent color with an alpha of 81
        // out of 255.
        myLocationStyle.strokeColor(Color.argb(81, 0, 164, 173));
        myLocationStyle.radiusFillColor(Color.argb(81, 0, 164, 173));
        myLocationStyle.strokeWidth(1);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationType(com.amap.api.maps.AMap.LOCATION_TYPE_LOCATE);
        // Registering this fragment as the location source makes the map call activate, which
        // starts the location client.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMarkerClickListener(this);
    }

    private void addCenterMarker() {
        final com.amap.api.maps.model.MarkerOptions markerOption =
                new com.amap.api.maps.model.MarkerOptions();
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_center_search)));
        markerOption.title("中心点");
        markerOption.snippet("中心点");
        centerMarker = aMap.addMarker(markerOption);
        // The marker is placed by screen pixels at the camera target, which pins it to that screen
        // point while the map pans; lastLatLng starts from its position for the radius check.
        final Point p = aMap.getProjection().toScreenLocation(aMap.getCameraPosition().target);
        centerMarker.setPositionByPixels(p.x, p.y);
        centerMarker.setToTop();
        lastLatLng = centerMarker.getPosition();
        // Visible only while there is no order code, matching orderCodeListener.
        centerMarker.setVisible(TextUtils.isEmpty(RentViewModel.getInstance().orderCode.get()));
    }

    /**
     * Remove the walk route from the map
     * And move camera back to the center marker
     */
    private void clearRouteAndRecenter() {
        if (routeOverlay != null)
            routeOverlay.removeFromMap();
        // Needs centerMarker, so it works only after the map has loaded. When the camera animation
        // finishes, the marker is pinned again at the pixel of its current position.
        moveCameraTo(centerMarker.getPosition(), new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                final Point p = aMap.getProjection().toScreenLocation(centerMarker.getPosition());
                centerMarker.setPositionByPixels(p.x, p.y);
            }

            @Override
            public void onCancel() {
            }
        });
        // Also pins the marker again 700 ms later on the main thread. This runs even when
        // moveCameraTo skips a zero coordinate and the animation callback never fires.
        Observable.timer(700, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::updateCenterMarker, new ErrorHandler());
    }

    /**
     * The Long is the timer tick and is not read; it lets the method serve as the timer's
     * subscriber.
     */
    void updateCenterMarker(Long time) {
        final Point p = aMap.getProjection().toScreenLocation(centerMarker.getPosition());
        centerMarker.setPositionByPixels(p.x, p.y);
    }

    // Reset the target menu item
    static void uncheckMenuItem(MenuItem item, Long time) {
        item.setChecked(false);
    }

    /**
     * Show or hide the info popup
     *
     * @param show The mark indicate whether show the window
     */
    public void togglePopup(boolean show) {
        // The popup is built lazily on first show and anchored to the riding layout's lock view.
        // Hiding discards it, so it is rebuilt after every hide.
        if (popupWindow == null) {
            OverlayDialogBuilder builder = new OverlayDialogBuilder();
            builder.setTargetView(binding.layoutMaptopOrderRiding.lockLayout)
                    .setAlpha(150)
                    .setCorner(10)
                    .setPadding(20)
                    .setEnterAnimation(R.anim.fade_in)
                    .setExitAnimation(R.anim.fade_out)
                    .setMargin(20)
                    .setOverlayTarget(false)
                    .setOutsideTouchable(false);

            OverlayContent content = new OverlayContent();
            builder.setListener(new OverlayDialogBuilder.OverlayDialogListener() {
                @Override
                public void onShown() {
                }

                @Override
                public void onDismiss() {
                    viewModel.uiState.rentEvent.set(false);
                }
            });
            builder.addContent(content);

            popupWindow = builder.create();
            popupWindow.setAutoDismiss(false);
        }

        if (show)
            popupWindow.show(getActivity());
        else {
            // Hiding dismisses the popup and drops the instance; the next show builds a fresh one.
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    final void openDrawer(View v) {
        binding.drawerLayout.openDrawer(GravityCompat.START);
    }

    final boolean isTouchInLowerPart(View v, MotionEvent event) {
        return event.getY() >= 0.4 * binding.bikeListLayout.getBottom();
    }

    final void onReturnBikeClick(View v) {
        // Returning a bike reloads the order through the RentViewModel singleton, with this
        // fragment passed in.
        RentViewModel.getInstance().loadOrder(this);
    }

    final void onCancelRouteClick(View v) {
        // Each cancel clears its own state flag, then removes the route and recenters.
        viewModel.uiState.canRent.set(false);
        clearRouteAndRecenter();
    }

    final void onCancelNavigationClick(View v) {
        viewModel.uiState.hasRentedBike.set(false);
        clearRouteAndRecenter();
    }

    final void hideBikeInfo(View v) {
        viewModel.uiState.showingBike.set(false);
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        // The item is checked briefly as feedback and unchecked 1000 ms later on the main thread.
        // Returning false leaves no item shown as selected in the NavigationView.
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        item.setChecked(true);
        // Reset the target menu item 1000 ms after user clicked
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(time -> uncheckMenuItem(item, time));
        viewModel.menuItemListener.call(item);
        return false;
    }

    /**
     * Active the location service
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The map calls activate after setLocationSource and setMyLocationEnabled. The client is
        // created only once and starts in high-accuracy mode with its default interval.
        locationListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getContext().getApplicationContext());
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setLocationMode(
                    AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    final void updateLocationInterval() {
        // Raises the request interval to 60000 ms (one minute); it is called after the first
        // successful fix.
        locationOption.setInterval(60000);
        locationClient.setLocationOption(locationOption);
    }

    @Override
    protected void onFragmentResult(int requestCode,
                                    int resultCode,
                                    Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK)
            viewModel.onFragmentResult(requestCode, data);
    }

    @Override
    public boolean onBackPressed() {
        // Back presses unwind one layer at a time: the drawer, then navigation, the popup, the
        // bike info panel and the route. Each branch clears only the first layer that is open.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START))
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        else if (viewModel.uiState.hasRentedBike.get()) {
            viewModel.uiState.hasRentedBike.set(false);
            // Clearing walkRoute fires its callback, which removes the overlay and recenters the
            // camera.
            viewModel.walkRoute.set((WalkRouteResult) null);
        } else if (viewModel.uiState.rentEvent.get())
            viewModel.uiState.rentEvent.set(false);
        else if (viewModel.uiState.showingBike.get())
            viewModel.uiState.showingBike.set(false);
        else if (viewModel.uiState.canRent.get()) {
            viewModel.uiState.canRent.set(false);
            viewModel.walkRoute.set((WalkRouteResult) null);
        } else {
            // With no layer open, the first press records the time and shows a toast, and a press
            // within 2000 ms of it finishes the activity. For example, presses at 10000 and 11500
            // exit, while presses at 10000 and 12500 show the toast twice.
            if (System.currentTimeMillis() - lastBackPressTime < 2000)
                getActivity().finish();
            else {
                lastBackPressTime = System.currentTimeMillis();
                Toast.makeText(getContext(), R.string.press_again_exit, Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    }

    /**
     * Remove all the entities on the map
     */
    @Override
    public void deactivate() {
        // Tears down the whole map, not only the location feed, and onDestroyView calls it.
        // Nulling aMap and locationClient lets initMap and activate create them again.
        if (aMap != null) {
            aMap.removecache(); // Remove the map cache
            aMap.clear(); // Clear all the marker etc.
            aMap = null;
        }
        if (mapView != null) {
            mapView.removeAllViews();
            mapView.onDestroy();
            mapView = null;
        }

        locationListener = null;
        if (locationClient != null) {
            // The client is stopped before it is destroyed.
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK)
            viewModel.onActivityResult(requestCode, data);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        cameraTarget = cameraPosition.target;
        // Points are reloaded only when the camera settles more than the configured display radius
        // from lastLatLng. With a radius of 1000, a 600 m pan does nothing, while a 1200 m pan
        // requests points around the new target and makes it the new reference.
        if (AMapUtils.calculateLineDistance(
                lastLatLng, cameraTarget) > Configs.getInstance().getPointsdisplayradius()) {
            lastLatLng = cameraTarget;
            viewModel.mapClickHandler.call(
                    new LatLng(
                            cameraTarget.latitude,
                            cameraTarget.longitude
                    )
            );
        }
    }

    // ################################################################
    // Android Lifecycle Functions
    // ################################################################

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_main,
                container,
                false
        );
        // initMap must run before initViewModel: the presenter callbacks use aMap and
        // navHeaderBinding, which initMap and its initDrawer set up.
        initMap(savedInstanceState);
        initViewModel();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The RentViewModel singleton outlives this view, so its callback is detached before the
        // map is torn down.
        if (orderCodeListener != null) {
            RentViewModel.getInstance().orderCode.removeOnPropertyChangedCallback(orderCodeListener);
            orderCodeListener = null;
        }
        deactivate();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden)
            UiUtils.resetStatusBar(getActivity());

        // The presenter is told of every hide and show, after the status bar reset.
        viewModel.onRentStateChanged(hidden);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only error code 0 counts as a usable fix; other fixes reach neither the presenter nor
        // the map.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            viewModel.locationHandler.call(aMapLocation);
            // locationListener is set in activate and cleared in deactivate.
            locationListener.onLocationChanged(aMapLocation);

            // The interval change runs on a new thread, and only until the interval reads 60000.
            if (locationOption.getInterval() != 60000)
                Completable.fromAction(this::updateLocationInterval)
                        .subscribeOn(Schedulers.newThread())
                        .subscribe();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Any tap on the map resets the presenter's state.
        viewModel.resetAction.call();
    }

    @Override
    public void onMapLoaded() {
        // The center marker is created only after the map loads, because it needs the camera
        // projection; the camera then zooms to two levels below the maximum.
        addCenterMarker();
        CameraUpdate cameraUpdate =
                CameraUpdateFactory.zoomTo(aMap.getMaxZoomLevel() - 2);
        aMap.moveCamera(cameraUpdate);
    }

    @Override
    public boolean onMarkerClick(com.amap.api.maps.model.Marker marker) {
        // Taps on the selected marker are ignored while a rent or navigation route is shown;
        // returning true also skips the map's default marker handling.
        if (marker.equals(selectedMarker) &&
                (viewModel.uiState.canRent.get() || viewModel.uiState.hasRentedBike.get())) {
            return true;
        }
        // The center marker and any marker whose first icon matches the location-dot icon are
        // ignored.
        if (marker.equals(centerMarker) ||
                marker.getIcons().get(0).equals(BitmapDescriptorFactory.fromResource(R.drawable.ic_circle_white)))
            return true;

        selectedMarker = marker;

        animateMarker(marker);

        // Without an order the route starts at the center marker's position. With an order it
        // starts at the coordinates held by the SearchViewModel singleton, and the center marker
        // is hidden.
        if (TextUtils.isEmpty(RentViewModel.getInstance().orderCode.get())) {
            centerMarker.setPosition(centerMarker.getPosition());
            viewModel.markerClickHandler.call(marker, centerMarker.getPosition());
        } else {
            centerMarker.setVisible(false);
            viewModel.markerClickHandler.call(
                    marker,
                    new LatLng(
                            SearchViewModel.getInstance().latitude.get(),
                            SearchViewModel.getInstance().longitude.get()
                    )
            );
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map view's pause and resume follow the fragment's, and the presenter's stopTracking
        // and refreshIfRenting pair with them.
        mapView.onPause();
        viewModel.stopTracking();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        viewModel.refreshIfRenting();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Map state is saved into the same bundle that initMap later passes to mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }
}
