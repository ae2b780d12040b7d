/*
 * A single stateless instance that hands each permission result to
 * MapPresenter.showLocationPermissionHint, which shows a toast only when the Boolean is false.
 */
package com.lorravo.yuki.model2;

final class PermissionHintAction implements rx.functions.Action1 {
    private static final PermissionHintAction INSTANCE = new PermissionHintAction();

    private PermissionHintAction() {
    }

    public static rx.functions.Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object arg) {
        MapPresenter.showLocationPermissionHint((Boolean) arg);
    }
}
