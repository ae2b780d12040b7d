/*
 * RxJava Action1 that casts each emitted item to LatLng and passes it to
 * MapPresenter.requestPointsAt, so one object can be handed to subscribe.
 */
package com.lorravo.yuki.model2;

import com.amap.api.maps.model.LatLng;

final class LatLngHandler implements rx.functions.Action1 {

    private final MapPresenter owner;

    private LatLngHandler(MapPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(MapPresenter owner) {
        return new LatLngHandler(owner);
    }

    @Override
    public void call(Object p1) {
        this.owner.requestPointsAt(((LatLng) p1));
    }

}
