/*
 * Action used as fetchAccount's doOnNext step: each fetched profile is stored as the current user.
 * It holds no state, so one shared instance serves.
 */
package com.lorravo.yuki;

import com.lorravo.yuki.model.AppAccount;

import rx.functions.Action1;

final class AccountSaver implements Action1<AppAccount> {
    private static final AccountSaver instance = new AccountSaver();

    private AccountSaver() {
    }

    public static Action1<AppAccount> getInstance() {
        return instance;
    }

    @Override
    public void call(AppAccount account) {
        AccountManager.saveAccount(account);
    }
}
