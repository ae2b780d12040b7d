// Stand-in for AMap's WalkRouteOverlay: keeps the route's ends, the markers and lines it put on the
// map, and removes them. The app's subclass (WalkRouteDrawer) supplies the drawing, bounds and zoom.
package com.amap.api.maps.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;

import java.util.ArrayList;
import java.util.List;

public abstract class WalkRouteOverlay {
    protected AMap mAMap;
    protected Marker startMarker, endMarker;
    protected LatLng startPoint, endPoint;
    private final List<Polyline> polylines = new ArrayList<>();

    /**
     * Unlike AMap's overlay, which draws the walk path it is given, this stub ignores the context
     * and the walk path and keeps only the two end points.
     */
    public WalkRouteOverlay(Context context, AMap amap, WalkPath walkPath, LatLonPoint start, LatLonPoint end) {
        this.mAMap = amap;
        this.startPoint = new LatLng(start.getLatitude(), start.getLongitude());
        this.endPoint = new LatLng(end.getLatitude(), end.getLongitude());
    }

    public abstract void addToMap();

    protected abstract void addStartAndEndMarker();

    protected abstract LatLngBounds getLatLngBounds();

    protected abstract BitmapDescriptor getStartBitmapDescriptor();

    public abstract void zoomToSpan();

    protected void addPolyLine(PolylineOptions options) {
        if (options != null)
            polylines.add(mAMap.addPolyline(options));
    }

    protected BitmapDescriptor getWalkBitmapDescriptor() {
        return BitmapDescriptorFactory.defaultMarker();
    }

    protected float getRouteWidth() {
        return 18f;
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
