/*
 * doOnTerminate hook on the WeChat order request in payWithWechat. Once that request completes or
 * fails, it calls enableSubmitAfterResult, so submitEnabled is true again.
 */
package com.lorravo.yuki.model2;

import rx.functions.Action0;

final class SubmitAfterResultAction implements Action0 {
  private final RechargePresenter owner;

  private SubmitAfterResultAction(final RechargePresenter owner) {
    this.owner = owner;
  }

  public static Action0 create(RechargePresenter owner) {
    return new SubmitAfterResultAction(owner);
  }

  @Override public void call() {
    owner.enableSubmitAfterResult();
  }
}
