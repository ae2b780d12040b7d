/*
 * Action1 that casts each item to AlipayResult and calls RechargeViewModel.startAlipay with it.
 * Any other item type throws ClassCastException inside the subscriber.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.AlipayResult;

import rx.functions.Action1;

final class StartAlipayAction implements Action1 {
  private final RechargeViewModel owner;

  private StartAlipayAction(final RechargeViewModel owner) {
    this.owner = owner;
  }

  public static Action1 create(RechargeViewModel owner) {
    return new StartAlipayAction(owner);
  }

  @Override public void call(Object result) {
    owner.startAlipay((AlipayResult) result);
  }
}
