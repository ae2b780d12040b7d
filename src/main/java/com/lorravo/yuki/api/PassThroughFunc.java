/*
 * Singleton filter predicate for RetryWithDelay's connectivity stream: it returns the Boolean
 * state unchanged, so only true values pass.
 */
package com.lorravo.yuki.api;

import rx.functions.Func1;

final class PassThroughFunc implements Func1 {
    private PassThroughFunc() {}

    private static final PassThroughFunc INSTANCE = new PassThroughFunc();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object connectionState) {
        return RetryWithDelay.passThrough((Boolean) connectionState);
    }
}
