/*
 * Adapts RechargePresenter to an RxJava Action1: each emitted value is cast to Long and passed to
 * closeAfterDelay, and any other type throws ClassCastException.
 */
package com.lorravo.yuki.model2;

import rx.functions.Action1;

final class LongResultAction implements Action1 {
    private final RechargePresenter target;

    private LongResultAction(RechargePresenter target) {
        this.target = target;
    }

    public static Action1 create(RechargePresenter target) {
        return new LongResultAction(target);
    }

    @Override
    public void call(Object p0) {
        target.closeAfterDelay((Long) p0);
    }
}
