/*
 * Passes each error it receives to LoginPresenter.handleLoginError, which turns code sending back
 * on; LoginPresenter.sendCode attaches it through doOnError on the text-captcha request.
 */
package com.lorravo.yuki.model2;

final class LoginErrorAction implements rx.functions.Action1 {
    private final LoginPresenter presenter;

    private LoginErrorAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginPresenter presenter) {
        return new LoginErrorAction(presenter);
    }

    @Override
    public void call(Object arg) {
        presenter.handleLoginError((Throwable) arg);
    }
}
