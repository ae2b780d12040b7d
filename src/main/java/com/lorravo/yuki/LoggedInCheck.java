/*
 * Filter predicate that ignores the item and passes only while the given AccountManager reports a
 * login; unlike the other helpers, each call to of creates a new instance.
 */
package com.lorravo.yuki;

import rx.functions.Func1;

final class LoggedInCheck implements Func1<Object, Boolean> {
    private final AccountManager manager;


    private LoggedInCheck(AccountManager manager) {
        this.manager = manager;
    }

    public static Func1<Object, Boolean> of(AccountManager manager) {
        return new LoggedInCheck(manager);
    }

    @Override
    public Boolean call(Object o) {
        return manager.checkLogin(o);
    }
}
