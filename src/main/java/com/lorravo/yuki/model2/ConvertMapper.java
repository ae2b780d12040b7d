/*
 * Adapts PagedListViewModel.queryItemsOf to an untyped RxJava Func1, mapping each emitted value
 * through the presenter captured at creation.
 */
package com.lorravo.yuki.model2;

import rx.functions.Func1;

final class ConvertMapper implements Func1 {
    private final PagedListViewModel presenter;

    private ConvertMapper(PagedListViewModel presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(PagedListViewModel presenter) {
        return new ConvertMapper(presenter);
    }

    @Override
    public Object call(Object value) {
        return presenter.queryItemsOf(value);
    }
}
