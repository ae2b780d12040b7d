package com.lorravo.yuki.model2;

import com.ethanhua.app.text.TextChangeBinder;

/**
 * Forwards code text-change events to LoginPresenter.checkCodeInput; the argument must be a
 * TextChangeEvent or the cast fails.
 */
final class CodeInputAction implements rx.functions.Action1 {
    /**
     * Held strongly: while the text-change subscription is active, the presenter cannot be
     * collected until it is unsubscribed.
     */
    private final LoginPresenter presenter;

    private CodeInputAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginPresenter presenter) {
        return new CodeInputAction(presenter);
    }

    @Override
    public void call(Object arg) {
        presenter.checkCodeInput((TextChangeBinder.TextChangeEvent) arg);
    }
}
