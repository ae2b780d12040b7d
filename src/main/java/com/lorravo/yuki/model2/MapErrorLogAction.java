/*
 * A single stateless instance that logs each error's message through MapPresenter.logError;
 * loadPoints installs it with doOnError ahead of its ErrorHandler subscriber.
 */
package com.lorravo.yuki.model2;

final class MapErrorLogAction implements rx.functions.Action1 {
    private static final MapErrorLogAction INSTANCE = new MapErrorLogAction();

    private MapErrorLogAction() {
    }

    public static rx.functions.Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object arg) {
        MapPresenter.logError((Throwable) arg);
    }
}
