/*
 * RxJava Action1 that casts each emitted item to PointsResult and passes it to
 * MapPresenter.showPoints, so one object can be handed to subscribe.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.PointsResult;

final class PointsResultHandler implements rx.functions.Action1 {

    private final MapPresenter owner;

    private PointsResultHandler(MapPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(MapPresenter owner) {
        return new PointsResultHandler(owner);
    }

    @Override
    public void call(Object p1) {
        this.owner.showPoints(((PointsResult) p1));
    }

}
