/*
 * doOnTerminate hook on RechargePresenter's PayResult subscription. When that stream completes or
 * errors, it calls enableSubmitAfterCancel, which turns submitEnabled back on.
 */
package com.lorravo.yuki.model2;

import rx.functions.Action0;

final class SubmitAfterCancelAction implements Action0 {
  private final RechargePresenter owner;

  private SubmitAfterCancelAction(final RechargePresenter owner) {
    this.owner = owner;
  }

  public static Action0 create(RechargePresenter owner) {
    return new SubmitAfterCancelAction(owner);
  }

  @Override public void call() {
    owner.enableSubmitAfterCancel();
  }
}
