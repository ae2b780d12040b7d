/*
 * Keeps its RechargeViewModel in a final field set once through create. call passes no argument,
 * so one instance can run any number of times.
 */
package com.lorravo.yuki.model2;

import rx.functions.Action0;

/**
 * Forwards a completion event to owner.enablePayAfterAlipayResult.
 */
final class PayStartAction implements Action0 {
  private final RechargeViewModel owner;

  private PayStartAction(final RechargeViewModel owner) {
    this.owner = owner;
  }

  public static Action0 create(RechargeViewModel owner) {
    return new PayStartAction(owner);
  }

  @Override public void call() {
    owner.enablePayAfterAlipayResult();
  }
}
