package com.lorravo.yuki.model2;

import rx.functions.Action1;

/**
 * Receives a scroll position and forwards it to the presenter.
 */
final class ShowCountAction implements Action1 {
    private final PagedListViewModel presenter;

    private ShowCountAction(PagedListViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PagedListViewModel presenter) {
        return new ShowCountAction(presenter);
    }

    @Override
    public void call(Object value) {
        // The emitted value must be an Integer, or the cast throws ClassCastException.
        presenter.onScrolledTo((Integer) value);
    }
}
