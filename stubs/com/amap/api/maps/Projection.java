// Stand-in for AMap's Projection: nothing is drawn and no coordinates are converted. The app asks only
// for the pixel of the camera target, which is the view centre.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public class Projection {
    private final MapView mapView;

    Projection(MapView mapView) {
        this.mapView = mapView;
    }

    /**
     * latLng is ignored.
     */
    public Point toScreenLocation(LatLng latLng) {
        return new Point(mapView.getWidth() / 2, mapView.getHeight() / 2);
    }
}
