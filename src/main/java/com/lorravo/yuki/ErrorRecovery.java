/*
 * onErrorReturn function for fetchAccount: it reports the throwable through AccountManager and
 * substitutes null, so the stream completes normally with one null item.
 */
package com.lorravo.yuki;

import com.lorravo.yuki.model.AppAccount;

import rx.functions.Func1;

final class ErrorRecovery implements Func1<Throwable, AppAccount> {
    private static final ErrorRecovery instance = new ErrorRecovery();

    private ErrorRecovery() {
    }

    public static Func1<Throwable, AppAccount> getInstance() {
        return instance;
    }

    @Override
    public AppAccount call(Throwable throwable) {
        return AccountManager.reportError(throwable);
    }
}
