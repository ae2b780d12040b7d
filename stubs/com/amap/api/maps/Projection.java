// Stand-in for AMap's Projection: a linear screen mapping around the camera target, which sits at the view centre.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double scale = pixelsPerDegree(camera.zoom);
        double cos = Math.cos(Math.toRadians(camera.target.latitude));
        return new Point(
                (int) Math.round(map.viewWidth() / 2 + (latLng.longitude - camera.target.longitude) * scale),
                (int) Math.round(map.viewHeight() / 2 - (latLng.latitude - camera.target.latitude) * scale / cos));
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        double scale = pixelsPerDegree(camera.zoom);
        double cos = Math.cos(Math.toRadians(camera.target.latitude));
        return new LatLng(camera.target.latitude - (point.y - map.viewHeight() / 2) * cos / scale,
                camera.target.longitude + (point.x - map.viewWidth() / 2) / scale);
    }

    // Web-Mercator scale (256 px tiles) along the parallel.
    static double pixelsPerDegree(double zoom) {
        return 256 * Math.pow(2, zoom) / 360;
    }
}
