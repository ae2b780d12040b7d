/*
 * An Action1 that casts each emitted value to Integer and hands it to the presenter's
 * onScrolledTo; a non-Integer value throws ClassCastException.
 */
package com.lorravo.yuki.model2;

import rx.functions.Action1;

final class ScrolledToAction implements Action1 {
    private final PagedListViewModel presenter;

    private ScrolledToAction(PagedListViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PagedListViewModel presenter) {
        return new ScrolledToAction(presenter);
    }

    @Override
    public void call(Object value) {
        presenter.onScrolledTo((Integer) value);
    }
}
