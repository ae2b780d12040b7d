package com.lorravo.yuki.model2;

import rx.functions.Func1;

/**
 * Filter bound to one page index; each emitted value is passed through checkNetwork for
 * that index.
 */
final class NetworkCheckFilter implements Func1 {
    private final PagedListViewModel presenter;

    private final int index;

    private NetworkCheckFilter(PagedListViewModel presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    public static Func1 create(PagedListViewModel presenter, int index) {
        return new NetworkCheckFilter(presenter, index);
    }

    @Override
    public Object call(Object value) {
        // If used with filter, checkNetwork must return a Boolean; any other result fails the
        // stream with ClassCastException.
        return presenter.checkNetwork(index, value);
    }
}
