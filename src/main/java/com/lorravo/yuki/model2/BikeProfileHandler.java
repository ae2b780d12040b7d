/*
 * RxJava Action1 that casts each emitted item to BikeProfile and passes it to
 * MapPresenter.showBike, so one object can be handed to subscribe.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.BikeProfile;

final class BikeProfileHandler implements rx.functions.Action1 {

    private final MapPresenter owner;

    private BikeProfileHandler(MapPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(MapPresenter owner) {
        return new BikeProfileHandler(owner);
    }

    @Override
    public void call(Object p1) {
        this.owner.showBike(((BikeProfile) p1));
    }

}
