/*
 * Action1 that receives the PayReq from createWxDeposit in payWithWechat and passes it to
 * RechargePresenter.sendWechatPay, which shows a loading HUD and sends the request to WeChat.
 */
package com.lorravo.yuki.model2;

import com.tencent.mm.sdk.modelpay.PayReq;

import rx.functions.Action1;

final class WechatPayAction implements Action1 {
  private final RechargePresenter owner;

  private WechatPayAction(final RechargePresenter owner) {
    this.owner = owner;
  }

  public static Action1 create(RechargePresenter owner) {
    return new WechatPayAction(owner);
  }

  @Override public void call(Object payReq) {
    owner.sendWechatPay((PayReq) payReq);
  }
}
