/*
 * Adapts RechargePresenter to an RxJava Action1: each emitted value is cast to AlipayResult and
 * passed to scheduleAlipaySdk, and any other type throws ClassCastException.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.AlipayResult;

import rx.functions.Action1;

final class AlipayResultAction implements Action1 {
    private final RechargePresenter target;

    private AlipayResultAction(RechargePresenter target) {
        this.target = target;
    }

    public static Action1 create(RechargePresenter target) {
        return new AlipayResultAction(target);
    }

    @Override
    public void call(Object p0) {
        target.scheduleAlipaySdk((AlipayResult) p0);
    }
}
