package com.lorravo.yuki.model2;

import com.amap.api.services.route.WalkRouteResult;

/**
 * Maps a WalkRouteResult to whatever owner.isRentable returns, so the stream element type changes
 * here.
 */
final class WalkRouteMapper implements rx.functions.Func1 {

    private final MapPresenter owner;

    private WalkRouteMapper(MapPresenter owner) {
        this.owner = owner;
    }

    /**
     * Each call returns a fresh instance that holds the presenter.
     */
    public static rx.functions.Func1 create(MapPresenter owner) {
        return new WalkRouteMapper(owner);
    }

    @Override
    public Object call(Object p1) {
        return this.owner.isRentable(((WalkRouteResult) p1));
    }

}
