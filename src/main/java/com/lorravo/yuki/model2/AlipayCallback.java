/*
 * Wraps a RechargeViewModel and an AlipayResult into an RxJava Action0 whose call runs
 * runAlipayTask with that result, so the task can be handed to an operator or scheduler that
 * expects an Action0.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.AlipayResult;

import rx.functions.Action0;

final class AlipayCallback implements Action0 {
    private final RechargeViewModel presenter;
    private final AlipayResult result;

    private AlipayCallback(RechargeViewModel presenter, AlipayResult result) {
        this.presenter = presenter;
        this.result = result;
    }

    public static Action0 create(RechargeViewModel presenter, AlipayResult result) {
        return new AlipayCallback(presenter, result);
    }

    @Override
    public void call() {
        presenter.runAlipayTask(result);
    }
}
