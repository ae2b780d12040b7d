// Stand-in for AMap's WalkRouteOverlay: puts a walk path on the map as one polyline and start/end markers.
package com.amap.api.maps.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

public class WalkRouteOverlay {
    protected AMap mAMap;
    protected Marker startMarker, endMarker;
    protected LatLng startPoint, endPoint;
    private final WalkPath walkPath;
    private final List<Polyline> polylines = new ArrayList<>();

    public WalkRouteOverlay(Context context, AMap amap, WalkPath walkPath, LatLonPoint start, LatLonPoint end) {
        this.mAMap = amap;
        this.walkPath = walkPath;
        this.startPoint = new LatLng(start.getLatitude(), start.getLongitude());
        this.endPoint = new LatLng(end.getLatitude(), end.getLongitude());
    }

    public void addToMap() {
        PolylineOptions options = new PolylineOptions().width(getRouteWidth()).add(startPoint);
        for (WalkStep step : walkPath.getSteps())
            for (LatLonPoint point : step.getPolyline())
                options.add(new LatLng(point.getLatitude(), point.getLongitude()));
        addPolyLine(options.add(endPoint));
        addStartAndEndMarker();
    }

    protected void addStartAndEndMarker() {
        startMarker = mAMap.addMarker(new MarkerOptions().position(startPoint).icon(getStartBitmapDescriptor()).title("起点"));
        endMarker = mAMap.addMarker(new MarkerOptions().position(endPoint).icon(BitmapDescriptorFactory.defaultMarker()).title("终点"));
    }

    protected void addPolyLine(PolylineOptions options) {
        if (options != null)
            polylines.add(mAMap.addPolyline(options));
    }

    protected LatLngBounds getLatLngBounds() {
        return LatLngBounds.builder().include(startPoint).include(endPoint).build();
    }

    protected BitmapDescriptor getStartBitmapDescriptor() {
        return BitmapDescriptorFactory.defaultMarker();
    }

    protected BitmapDescriptor getWalkBitmapDescriptor() {
        return BitmapDescriptorFactory.defaultMarker();
    }

    protected float getRouteWidth() {
        return 18f;
    }

    public void zoomToSpan() {
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(getLatLngBounds(), 50, 50, 50, 50));
    }

    // No node icons are drawn.
    public void setNodeIconVisibility(boolean visible) {
    }

    public void removeFromMap() {
        if (startMarker != null)
            startMarker.remove();
        if (endMarker != null)
            endMarker.remove();
        for (Polyline polyline : polylines)
            polyline.remove();
        polylines.clear();
    }
}
