/*
 * Stateless doOnNext action in login: each accepted result is handed to AccountManager.onLogin,
 * which stores the profile and posts the login event.
 */
package com.lorravo.yuki;

import com.lorravo.yuki.model.LoginResult;

import rx.functions.Action1;

final class LoginHandler implements Action1<LoginResult> {
    private static final LoginHandler instance = new LoginHandler();

    private LoginHandler() {
    }

    public static Action1<LoginResult> getInstance() {
        return instance;
    }

    @Override
    public void call(LoginResult loginResult) {
        AccountManager.onLogin(loginResult);
    }
}
