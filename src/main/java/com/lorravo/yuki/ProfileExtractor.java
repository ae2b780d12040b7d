/*
 * Map step in fetchAccount that pulls the profile out of a UserResult. It runs after
 * UserResultValidator, so the result is non-null, though the profile it returns may be null.
 */
package com.lorravo.yuki;

import com.lorravo.yuki.model.AppAccount;
import com.lorravo.yuki.model.UserResult;

import rx.functions.Func1;

final class ProfileExtractor implements Func1<UserResult, AppAccount> {
    private static final ProfileExtractor instance = new ProfileExtractor();

    private ProfileExtractor() {
    }

    public static Func1<UserResult, AppAccount> getInstance() {
        return instance;
    }

    @Override
    public AppAccount call(UserResult userResult) {
        return AccountManager.extractProfile(userResult);
    }
}
