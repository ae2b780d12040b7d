/*
 * An Action1 bound to one page index: it casts each emitted value to Throwable and reports it,
 * with that index, to the presenter's onLoadError for use as an error callback.
 */
package com.lorravo.yuki.model2;

import rx.functions.Action1;

final class LoadErrorHandler implements Action1 {
    private final PagedListViewModel presenter;

    private final int index;

    private LoadErrorHandler(PagedListViewModel presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    public static Action1 create(PagedListViewModel presenter, int index) {
        return new LoadErrorHandler(presenter, index);
    }

    @Override
    public void call(Object value) {
        presenter.onLoadError(index, (Throwable) value);
    }
}
