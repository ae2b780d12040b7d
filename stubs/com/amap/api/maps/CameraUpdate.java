// Stand-in for AMap's CameraUpdate: the camera change asked for, resolved against the map view's size.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int left, right, top, bottom;

    /**
     * A null target or a NaN zoom keeps the current one; bounds, when given, set both.
     */
    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int left, int right, int top, int bottom) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    CameraPosition resolve(CameraPosition from, int width, int height) {
        LatLng newTarget = target != null ? target : from.target;
        double newZoom = Float.isNaN(zoom) ? from.zoom : zoom;
        if (bounds != null) {
            LatLng sw = bounds.southwest, ne = bounds.northeast;
            newTarget = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            double cos = Math.cos(Math.toRadians(newTarget.latitude));
            // The largest zoom at which the bounds fit in the view minus the paddings.
            double fit = Math.min(Math.max(1, width - left - right) / Math.max(ne.longitude - sw.longitude, 1e-9),
                    Math.max(1, height - top - bottom) * cos / Math.max(ne.latitude - sw.latitude, 1e-9));
            newZoom = Math.log(fit / Projection.pixelsPerDegree(0)) / Math.log(2);
        }
        return new CameraPosition(newTarget, (float) Math.max(3, Math.min(19, newZoom)));
    }
}
