/*
 * Stateless filter for login results: it keeps a result only when it and its profile are non-null,
 * so LoginHandler never receives a missing profile.
 */
package com.lorravo.yuki;

import com.lorravo.yuki.model.LoginResult;

import rx.functions.Func1;

final class LoginValidator implements Func1<LoginResult, Boolean> {
    private static final LoginValidator instance = new LoginValidator();

    private LoginValidator() {
    }

    public static Func1<LoginResult, Boolean> getInstance() {
        return instance;
    }

    @Override
    public Boolean call(LoginResult loginResult) {
        return AccountManager.isValidLogin(loginResult);
    }
}
