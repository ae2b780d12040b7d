/*
 * RxJava Action1 that casts each emitted item to BikeResult and passes it to
 * MapPresenter.showRentedBike, so one object can be handed to subscribe.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.BikeResult;

final class BikeResultHandler implements rx.functions.Action1 {

    private final MapPresenter owner;

    private BikeResultHandler(MapPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(MapPresenter owner) {
        return new BikeResultHandler(owner);
    }

    @Override
    public void call(Object p1) {
        this.owner.showRentedBike(((BikeResult) p1));
    }

}
