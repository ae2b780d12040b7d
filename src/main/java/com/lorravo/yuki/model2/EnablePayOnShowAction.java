package com.lorravo.yuki.model2;

import rx.functions.Action0;

/**
 * Forwards a completion event to owner.enablePayOnShow.
 */
final class EnablePayOnShowAction implements Action0 {
  private final RechargeViewModel owner;

  private EnablePayOnShowAction(final RechargeViewModel owner) {
    this.owner = owner;
  }

  public static Action0 create(RechargeViewModel owner) {
    return new EnablePayOnShowAction(owner);
  }

  @Override public void call() {
    owner.enablePayOnShow();
  }
}
