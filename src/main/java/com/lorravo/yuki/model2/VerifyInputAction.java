/*
 * Wrapped by LoginPresenter's inputChangedAction. Each event is cast to TextChangeEvent and handed
 * to checkInput, which recomputes canLogin, canSendCode and phoneValid from the phone side.
 */
package com.lorravo.yuki.model2;

import com.ethanhua.app.text.TextChangeBinder;

final class VerifyInputAction implements rx.functions.Action1 {
    private final LoginPresenter presenter;

    private VerifyInputAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginPresenter presenter) {
        return new VerifyInputAction(presenter);
    }

    @Override
    public void call(Object arg) {
        presenter.checkInput((TextChangeBinder.TextChangeEvent) arg);
    }
}
