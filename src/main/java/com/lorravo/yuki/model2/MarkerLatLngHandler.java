/*
 * RxJava Action2 that casts its two arguments to Marker and LatLng, in that order, and passes them
 * to MapPresenter.onMarkerClick; swapped arguments fail at the cast.
 */
package com.lorravo.yuki.model2;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

final class MarkerLatLngHandler implements rx.functions.Action2 {

    private final MapPresenter owner;

    private MarkerLatLngHandler(MapPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action2 create(MapPresenter owner) {
        return new MarkerLatLngHandler(owner);
    }

    @Override
    public void call(Object p1, Object p2) {
        this.owner.onMarkerClick(((Marker) p1), ((LatLng) p2));
    }

}
