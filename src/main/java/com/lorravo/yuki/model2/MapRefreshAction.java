/*
 * RxJava Action0 that calls MapPresenter.resetRentState each time it runs; it takes no emitted
 * value, so it fits completion-style callbacks.
 */
package com.lorravo.yuki.model2;

final class MapRefreshAction implements rx.functions.Action0 {

    private final MapPresenter owner;

    private MapRefreshAction(MapPresenter owner) {
        this.owner = owner;
    }

    public static rx.functions.Action0 create(MapPresenter owner) {
        return new MapRefreshAction(owner);
    }

    @Override
    public void call() {
        this.owner.resetRentState();
    }

}
