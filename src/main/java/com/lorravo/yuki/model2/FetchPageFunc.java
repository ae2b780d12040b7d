package com.lorravo.yuki.model2;

import rx.functions.Func1;

/**
 * Function bound to one page index that delegates each value to fetchPage.
 */
final class FetchPageFunc implements Func1 {
    private final PagedListViewModel presenter;

    /**
     * Fixed at creation; created with 2, every call becomes fetchPage(2, value) whatever the value
     * is.
     */
    private final int index;

    private FetchPageFunc(PagedListViewModel presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    public static Func1 create(PagedListViewModel presenter, int index) {
        return new FetchPageFunc(presenter, index);
    }

    @Override
    public Object call(Object value) {
        return presenter.fetchPage(index, value);
    }
}
