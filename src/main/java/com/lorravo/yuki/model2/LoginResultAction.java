/*
 * Bridges the login observable's success value to LoginPresenter.handleLoginResult, casting it to
 * LoginResult. LoginPresenter.login subscribes it alongside an ErrorHandler that handles failures.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.LoginResult;

final class LoginResultAction implements rx.functions.Action1 {
    private final LoginPresenter presenter;

    private LoginResultAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginPresenter presenter) {
        return new LoginResultAction(presenter);
    }

    @Override
    public void call(Object arg) {
        presenter.handleLoginResult((LoginResult) arg);
    }
}
