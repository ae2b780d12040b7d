/*
 * Action1 adapter that casts each emitted item to HttpResult and forwards it to
 * AvatarUploadViewModel.onUploadResult, so an upload subscription reports its server response to
 * the view model.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.HttpResult;

final class HttpResultConsumer implements rx.functions.Action1 {
  private final AvatarUploadViewModel viewModel;

  private HttpResultConsumer(AvatarUploadViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(AvatarUploadViewModel viewModel) {
    return new HttpResultConsumer(viewModel);
  }

  @Override
  public void call(Object result) {
    this.viewModel.onUploadResult(((HttpResult) result));
  }
}
