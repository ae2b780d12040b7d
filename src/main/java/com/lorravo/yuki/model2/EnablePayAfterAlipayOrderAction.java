/*
 * Adapts RechargeViewModel.enablePayAfterAlipayOrder to an RxJava Action0, so it can be passed
 * where an Rx chain expects a no-argument callback; create hides the constructor.
 */
package com.lorravo.yuki.model2;

import rx.functions.Action0;

/**
 * Forwards a completion event to owner.enablePayAfterAlipayOrder.
 */
final class EnablePayAfterAlipayOrderAction implements Action0 {
  private final RechargeViewModel owner;

  private EnablePayAfterAlipayOrderAction(final RechargeViewModel owner) {
    this.owner = owner;
  }

  public static Action0 create(RechargeViewModel owner) {
    return new EnablePayAfterAlipayOrderAction(owner);
  }

  @Override public void call() {
    owner.enablePayAfterAlipayOrder();
  }
}
