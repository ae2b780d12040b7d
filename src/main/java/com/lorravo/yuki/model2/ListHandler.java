/*
 * An Action1 bound to one page index: it casts each emitted value to List and passes it, with that
 * index, to the presenter's onItemsLoaded; a non-List value throws ClassCastException.
 */
package com.lorravo.yuki.model2;

import java.util.List;

import rx.functions.Action1;

final class ListHandler implements Action1 {
    private final PagedListViewModel presenter;

    private final int index;

    private ListHandler(PagedListViewModel presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    public static Action1 create(PagedListViewModel presenter, int index) {
        return new ListHandler(presenter, index);
    }

    @Override
    public void call(Object value) {
        presenter.onItemsLoaded(index, (List<?>) value);
    }
}
