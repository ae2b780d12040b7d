// Stand-in for AMap's CameraUpdate: the camera change asked for. Nothing is drawn, so bounds only set
// the target (their centre); the zoom that would fit them on screen is not worked out.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;

    /**
     * A null target or a NaN zoom keeps the current one.
     */
    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    CameraPosition resolve(CameraPosition from) {
        LatLng newTarget = target != null ? target : from.target;
        if (bounds != null)
            newTarget = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        return new CameraPosition(newTarget, Float.isNaN(zoom) ? from.zoom : zoom);
    }
}
