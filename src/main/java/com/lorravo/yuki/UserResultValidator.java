/*
 * Filter in fetchAccount that drops a null UserResult, so the profile mapping never receives null;
 * when a result is dropped, the stream completes without emitting.
 */
package com.lorravo.yuki;

import com.lorravo.yuki.model.UserResult;

import rx.functions.Func1;

final class UserResultValidator implements Func1<UserResult, Boolean> {
    private static final UserResultValidator instance = new UserResultValidator();

    private UserResultValidator() {
    }

    public static Func1<UserResult, Boolean> getInstance() {
        return instance;
    }

    @Override
    public Boolean call(UserResult userResult) {
        return AccountManager.isValidResult(userResult);
    }
}
