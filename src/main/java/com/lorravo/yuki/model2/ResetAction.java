/*
 * A zero-argument action that loadPoints runs through doOnTerminate, so MapState.loading is
 * cleared whether the points request completes or fails.
 */
package com.lorravo.yuki.model2;

final class ResetAction implements rx.functions.Action0 {
    private final MapPresenter presenter;

    private ResetAction(MapPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(MapPresenter presenter) {
        return new ResetAction(presenter);
    }

    @Override
    public void call() {
        presenter.resetLoading();
    }
}
