/*
 * An RxJava Action0 that, when invoked, calls updateLocationInterval on the MainFragment captured
 * at creation; it receives no emitted value.
 */
package com.lorravo.yuki.fragment;

import rx.functions.Action0;

final class LocationChangedRunnable implements Action0 {
    private final MainFragment fragment;

    private LocationChangedRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(MainFragment fragment) {
        return new LocationChangedRunnable(fragment);
    }

    @Override
    public void call() {
        this.fragment.updateLocationInterval();
    }
}
