/*
 * RxJava Action1 that casts each emitted AMapLocation and passes it to
 * MapPresenter.onLocationUpdated, so one object can be handed to subscribe.
 */
package com.lorravo.yuki.model2;

import com.amap.api.location.AMapLocation;

final class LocationHandler implements rx.functions.Action1 {

    private final MapPresenter owner;

    private LocationHandler(MapPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(MapPresenter owner) {
        return new LocationHandler(owner);
    }

    @Override
    public void call(Object p1) {
        this.owner.onLocationUpdated(((AMapLocation) p1));
    }

}
