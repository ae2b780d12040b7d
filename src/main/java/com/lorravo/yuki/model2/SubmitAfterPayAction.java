/*
 * Adapts RechargePresenter to an RxJava Action0 that calls enableSubmitAfterPay each time it runs,
 * for callbacks that receive no value.
 */
package com.lorravo.yuki.model2;

import rx.functions.Action0;

final class SubmitAfterPayAction implements Action0 {
    private final RechargePresenter target;

    private SubmitAfterPayAction(RechargePresenter target) {
        this.target = target;
    }

    public static Action0 create(RechargePresenter target) {
        return new SubmitAfterPayAction(target);
    }

    @Override
    public void call() {
        target.enableSubmitAfterPay();
    }
}
