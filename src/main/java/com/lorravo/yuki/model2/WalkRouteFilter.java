/*
 * Predicate bound to one MapPresenter; because isRentable is an instance method, it is asked
 * afresh for each route as it arrives, not once when the filter is created.
 */
package com.lorravo.yuki.model2;

import com.amap.api.services.route.WalkRouteResult;

/**
 * Passes a WalkRouteResult on only while owner.isRentable returns true.
 */
final class WalkRouteFilter implements rx.functions.Func1 {

    private final MapPresenter owner;

    private WalkRouteFilter(MapPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Func1 create(MapPresenter owner) {
        return new WalkRouteFilter(owner);
    }

    @Override
    public Object call(Object p1) {
        return this.owner.isRentable(((WalkRouteResult) p1));
    }

}
