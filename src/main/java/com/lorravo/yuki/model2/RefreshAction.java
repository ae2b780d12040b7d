/*
 * An Action0 that calls refresh on the PagedListViewModel it was created with, so a refresh can be
 * scheduled wherever RxJava expects an Action0.
 */
package com.lorravo.yuki.model2;

import rx.functions.Action0;

final class RefreshAction implements Action0 {
    private final PagedListViewModel presenter;

    private RefreshAction(PagedListViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(PagedListViewModel presenter) {
        return new RefreshAction(presenter);
    }

    @Override
    public void call() {
        presenter.refresh();
    }
}
