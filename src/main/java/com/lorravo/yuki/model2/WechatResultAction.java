/*
 * Subscriber for the BaseResp events on RxBus that RechargePresenter.initPayment sets up. Each
 * event is cast and handed to handleWechatResult, so one instance serves every WeChat response.
 */
package com.lorravo.yuki.model2;

import com.tencent.mm.sdk.modelbase.BaseResp;

import rx.functions.Action1;

final class WechatResultAction implements Action1 {
  private final RechargePresenter owner;

  private WechatResultAction(final RechargePresenter owner) {
    this.owner = owner;
  }

  public static Action1 create(RechargePresenter owner) {
    return new WechatResultAction(owner);
  }

  @Override public void call(Object baseResp) {
    owner.handleWechatResult((BaseResp) baseResp);
  }
}
