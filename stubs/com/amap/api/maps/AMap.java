// Stand-in for AMap's map controller: keeps markers, polylines, camera and listeners and calls the listeners as the map would; draws nothing.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    // Like AMap, the camera starts over Beijing at zoom 10.
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private OnMapLoadedListener mapLoadedListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private MyLocationStyle myLocationStyle;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Marker myLocationMarker;
    private Runnable pendingAnimation;
    private CancelableCallback pendingCallback;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    // Nothing is drawn, so there are no taps on the map.
    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /**
     * Only LOCATION_TYPE_LOCATE is modelled: the camera moves to the first fix.
     */
    public void setMyLocationType(int type) {
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (locationSource != null && enabled != myLocationEnabled) {
            if (enabled)
                locationSource.activate(this::onMyLocationChanged);
            else
                locationSource.deactivate();
        }
        myLocationEnabled = enabled;
    }

    // One my-location marker with the style's icon; the first fix moves the camera there.
    private void onMyLocationChanged(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        boolean first = myLocationMarker == null;
        if (first || !markers.contains(myLocationMarker))
            myLocationMarker = addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latLng)
                    .icon(myLocationStyle != null ? myLocationStyle.getMyLocationIcon() : null));
        else
            myLocationMarker.setPosition(latLng);
        if (first)
            moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /**
     * This returns every marker added, not only those inside the visible screen as AMap does.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public Projection getProjection() {
        return new Projection(mapView);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public float getMaxZoomLevel() {
        return 19f;
    }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        applyCamera(update, null);
    }

    /**
     * The camera jumps to the new position once the duration has passed; a camera move before
     * that cancels it (callback.onCancel()).
     */
    public void animateCamera(final CameraUpdate update, long durationMs, final CancelableCallback callback) {
        cancelAnimation();
        pendingCallback = callback;
        pendingAnimation = () -> {
            pendingAnimation = null;
            pendingCallback = null;
            applyCamera(update, callback);
        };
        handler.postDelayed(pendingAnimation, durationMs);
    }

    private void cancelAnimation() {
        if (pendingAnimation == null)
            return;
        handler.removeCallbacks(pendingAnimation);
        CancelableCallback callback = pendingCallback;
        pendingAnimation = null;
        pendingCallback = null;
        if (callback != null)
            callback.onCancel();
    }

    private void applyCamera(CameraUpdate update, CancelableCallback callback) {
        camera = update.resolve(camera);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
        if (callback != null)
            callback.onFinish();
    }

    /**
     * The body is empty here, while AMap's removecache clears the map's cached data.
     */
    public void removecache() {
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    /** Test hook: a tap on a marker; returns what the app's listener returns. */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    void postMapLoaded() {
        handler.post(() -> {
            if (mapLoadedListener != null)
                mapLoadedListener.onMapLoaded();
        });
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        pendingAnimation = null;
        pendingCallback = null;
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
