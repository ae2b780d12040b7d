/*
 * RxJava Action1 that holds a BikeDetailViewModel fixed at creation and passes it, with each
 * emitted WalkRouteResult, to MapPresenter.showRouteInfo, so each detail view model needs its own
 * handler.
 */
package com.lorravo.yuki.model2;

import com.amap.api.services.route.WalkRouteResult;

final class WalkRouteOwnerHandler implements rx.functions.Action1 {

    private final MapPresenter owner;

    private final BikeDetailViewModel bikeViewModel;

    private WalkRouteOwnerHandler(MapPresenter owner, BikeDetailViewModel bikeViewModel) {
        this.owner = owner;
        this.bikeViewModel = bikeViewModel;
    }

    public static rx.functions.Action1 create(MapPresenter owner, BikeDetailViewModel bikeViewModel) {
        return new WalkRouteOwnerHandler(owner, bikeViewModel);
    }

    @Override
    public void call(Object p1) {
        this.owner.showRouteInfo(this.bikeViewModel, ((WalkRouteResult) p1));
    }

}
