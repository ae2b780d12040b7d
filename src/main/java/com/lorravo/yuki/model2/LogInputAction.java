package com.lorravo.yuki.model2;

import com.ethanhua.app.text.TextChangeBinder;

/**
 * Forwards code text-change events to LoginPresenter.logInput; the argument must be a
 * TextChangeEvent or the cast fails.
 */
final class LogInputAction implements rx.functions.Action1 {
    private final LoginPresenter presenter;

    private LogInputAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginPresenter presenter) {
        return new LogInputAction(presenter);
    }

    @Override
    public void call(Object arg) {
        presenter.logInput((TextChangeBinder.TextChangeEvent) arg);
    }
}
