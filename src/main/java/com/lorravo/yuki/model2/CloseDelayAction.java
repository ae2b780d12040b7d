/*
 * Adapts RechargePresenter.closeAfterDelay to the Action1 that handleWechatResult's timer needs.
 * call casts its argument to Long, so it must receive a Long.
 */
package com.lorravo.yuki.model2;

import rx.functions.Action1;

final class CloseDelayAction implements Action1 {
  private final RechargePresenter owner;

  private CloseDelayAction(final RechargePresenter owner) {
    this.owner = owner;
  }

  public static Action1 create(RechargePresenter owner) {
    return new CloseDelayAction(owner);
  }

  @Override public void call(Object aLong) {
    owner.closeAfterDelay((Long) aLong);
  }
}
