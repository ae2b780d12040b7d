package com.lorravo.yuki.model2;

import rx.functions.Action1;

/**
 * Timer callback that passes the emitted tick count on to showNoMore.
 */
final class TimeHandler implements Action1 {
    private final PagedListViewModel presenter;

    private TimeHandler(PagedListViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PagedListViewModel presenter) {
        return new TimeHandler(presenter);
    }

    @Override
    public void call(Object value) {
        // A non-Long value makes the cast throw.
        presenter.showNoMore((Long) value);
    }
}
