/*
 * Success handler for sendCode's text-captcha request. Each emitted Boolean goes to
 * startCountdown, which starts the 60-second timer whatever the value is.
 */
package com.lorravo.yuki.model2;

final class StartCountdownAction implements rx.functions.Action1 {
    private final LoginPresenter presenter;

    private StartCountdownAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginPresenter presenter) {
        return new StartCountdownAction(presenter);
    }

    @Override
    public void call(Object arg) {
        presenter.startCountdown((Boolean) arg);
    }
}
