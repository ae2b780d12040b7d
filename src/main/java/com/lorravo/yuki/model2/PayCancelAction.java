/*
 * Holds one RechargeViewModel, set once through create because the constructor is private. call
 * takes no arguments, so it can go wherever an rx Action0 is expected.
 */
package com.lorravo.yuki.model2;

import rx.functions.Action0;

/**
 * Forwards a completion event to owner.enablePayAfterWechatOrder.
 */
final class PayCancelAction implements Action0 {
  private final RechargeViewModel owner;

  private PayCancelAction(final RechargeViewModel owner) {
    this.owner = owner;
  }

  public static Action0 create(RechargeViewModel owner) {
    return new PayCancelAction(owner);
  }

  @Override public void call() {
    owner.enablePayAfterWechatOrder();
  }
}
