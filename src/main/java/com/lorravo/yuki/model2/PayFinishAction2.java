package com.lorravo.yuki.model2;

import rx.functions.Action0;

/**
 * Forwards a completion event to owner.enablePayOnShow.
 */
final class PayFinishAction2 implements Action0 {
  private final RechargeViewModel owner;

  private PayFinishAction2(final RechargeViewModel owner) {
    this.owner = owner;
  }

  public static Action0 create(RechargeViewModel owner) {
    return new PayFinishAction2(owner);
  }

  @Override public void call() {
    owner.enablePayOnShow();
  }
}
