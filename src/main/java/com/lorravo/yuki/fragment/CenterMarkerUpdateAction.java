package com.lorravo.yuki.fragment;

import rx.functions.Action1;

/**
 * The emitted value must be a Long, which is passed to MainFragment.updateCenterMarker.
 */
final class CenterMarkerUpdateAction implements Action1 {
    /**
     * Held strongly, so a live subscription keeps the fragment reachable until it is unsubscribed.
     */
    private final MainFragment fragment;

    private CenterMarkerUpdateAction(MainFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(MainFragment fragment) {
        return new CenterMarkerUpdateAction(fragment);
    }

    @Override
    public void call(Object value) {
        this.fragment.updateCenterMarker((Long) value);
    }
}
