/*
 * RxJava Action1 that casts each emitted item to String and passes it to
 * MapPresenter.onBikeRentEvent, so one object can be handed to subscribe.
 */
package com.lorravo.yuki.model2;

final class StringHandler implements rx.functions.Action1 {

    private final MapPresenter owner;

    private StringHandler(MapPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(MapPresenter owner) {
        return new StringHandler(owner);
    }

    @Override
    public void call(Object p1) {
        this.owner.onBikeRentEvent(((String) p1));
    }

}
