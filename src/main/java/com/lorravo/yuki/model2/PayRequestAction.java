/*
 * Action1 that casts each emitted item to a WeChat PayReq and passes it to
 * RechargeViewModel.sendWechatRequest. An item of any other type throws ClassCastException.
 */
package com.lorravo.yuki.model2;

import com.tencent.mm.sdk.modelpay.PayReq;

import rx.functions.Action1;

final class PayRequestAction implements Action1 {
  private final RechargeViewModel owner;

  private PayRequestAction(final RechargeViewModel owner) {
    this.owner = owner;
  }

  public static Action1 create(RechargeViewModel owner) {
    return new PayRequestAction(owner);
  }

  @Override public void call(Object payReq) {
    owner.sendWechatRequest((PayReq) payReq);
  }
}
