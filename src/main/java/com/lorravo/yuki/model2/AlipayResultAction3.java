package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.AlipayResult;

import rx.functions.Action1;

/**
 * Forwards an AlipayResult to owner.startAlipay.
 */
final class AlipayResultAction3 implements Action1 {
  private final RechargeViewModel owner;

  private AlipayResultAction3(final RechargeViewModel owner) {
    this.owner = owner;
  }

  public static Action1 create(RechargeViewModel owner) {
    return new AlipayResultAction3(owner);
  }

  @Override public void call(Object result) {
    owner.startAlipay((AlipayResult) result);
  }
}
