/*
 * Packs one RechargePresenter and one AlipayResult into an Action0, so a scheduler worker can
 * later run runAlipaySdk with that payment info.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.AlipayResult;

import rx.functions.Action0;

final class AlipaySdkAction implements Action0 {
  private final RechargePresenter owner;
  private final AlipayResult result;

  private AlipaySdkAction(final RechargePresenter owner, final AlipayResult result) {
    this.owner = owner;
    this.result = result;
  }

  /**
   * The constructor is private, so this is the only way to build one.
   */
  public static Action0 create(RechargePresenter owner, AlipayResult result) {
    return new AlipaySdkAction(owner, result);
  }

  @Override public void call() {
    owner.runAlipaySdk(result);
  }
}
