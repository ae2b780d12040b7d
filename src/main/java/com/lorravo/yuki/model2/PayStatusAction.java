/*
 * Subscriber for the PayResult events that RechargePresenter.runAlipaySdk posts on RxBus. Each
 * event is cast and passed to handleAlipayStatus, which shows the toast and does the follow-up.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.pay.PayResult;

import rx.functions.Action1;

final class PayStatusAction implements Action1 {
  private final RechargePresenter owner;

  private PayStatusAction(final RechargePresenter owner) {
    this.owner = owner;
  }

  public static Action1 create(RechargePresenter owner) {
    return new PayStatusAction(owner);
  }

  @Override public void call(Object payResult) {
    owner.handleAlipayStatus((PayResult) payResult);
  }
}
