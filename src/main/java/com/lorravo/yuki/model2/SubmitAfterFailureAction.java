/*
 * doOnTerminate hook on the BaseResp subscription in RechargePresenter.initPayment. It re-enables
 * submitEnabled through enableSubmitAfterFailure when that stream ends, not on each event.
 */
package com.lorravo.yuki.model2;

import rx.functions.Action0;

final class SubmitAfterFailureAction implements Action0 {
  private final RechargePresenter owner;

  private SubmitAfterFailureAction(final RechargePresenter owner) {
    this.owner = owner;
  }

  public static Action0 create(RechargePresenter owner) {
    return new SubmitAfterFailureAction(owner);
  }

  @Override public void call() {
    owner.enableSubmitAfterFailure();
  }
}
