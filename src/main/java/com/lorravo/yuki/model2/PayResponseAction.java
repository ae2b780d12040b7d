/*
 * Action1 that casts each item to a WeChat BaseResp and passes it to
 * RechargeViewModel.handleWechatResult. WechatResultAction does the same for RechargePresenter.
 */
package com.lorravo.yuki.model2;

import com.tencent.mm.sdk.modelbase.BaseResp;

import rx.functions.Action1;

final class PayResponseAction implements Action1 {
  private final RechargeViewModel owner;

  private PayResponseAction(final RechargeViewModel owner) {
    this.owner = owner;
  }

  public static Action1 create(RechargeViewModel owner) {
    return new PayResponseAction(owner);
  }

  @Override public void call(Object baseResp) {
    owner.handleWechatResult((BaseResp) baseResp);
  }
}
