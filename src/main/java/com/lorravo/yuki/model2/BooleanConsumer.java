/*
 * Action1 adapter that casts each emitted item to Boolean and hands it to
 * AvatarUploadViewModel.onPermissionResult, so an Rx subscription can report a permission result.
 */
package com.lorravo.yuki.model2;

final class BooleanConsumer implements rx.functions.Action1 {
  private final AvatarUploadViewModel viewModel;

  private BooleanConsumer(AvatarUploadViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(AvatarUploadViewModel viewModel) {
    return new BooleanConsumer(viewModel);
  }

  @Override
  public void call(Object granted) {
    this.viewModel.onPermissionResult(((Boolean) granted));
  }
}
