/*
 * Built only through create, since the constructor is private. The owner field is final, and call
 * may run any number of times, each time reaching the same method.
 */
package com.lorravo.yuki.model2;

import rx.functions.Action0;

/**
 * Forwards a completion event to owner.enablePayAfterWechatResult.
 */
final class PayDismissAction implements Action0 {
  private final RechargeViewModel owner;

  private PayDismissAction(final RechargeViewModel owner) {
    this.owner = owner;
  }

  public static Action0 create(RechargeViewModel owner) {
    return new PayDismissAction(owner);
  }

  @Override public void call() {
    owner.enablePayAfterWechatResult();
  }
}
