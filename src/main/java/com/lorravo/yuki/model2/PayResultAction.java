/*
 * Action1 that casts each item to pay.PayResult and passes it to
 * RechargeViewModel.handleAlipayResult. The owner is fixed by create and never changes.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.pay.PayResult;

import rx.functions.Action1;

final class PayResultAction implements Action1 {
  private final RechargeViewModel owner;

  private PayResultAction(final RechargeViewModel owner) {
    this.owner = owner;
  }

  public static Action1 create(RechargeViewModel owner) {
    return new PayResultAction(owner);
  }

  @Override public void call(Object result) {
    owner.handleAlipayResult((PayResult) result);
  }
}
