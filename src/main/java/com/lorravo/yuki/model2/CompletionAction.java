/*
 * ProgressHud dismiss listener bound to one AvatarUploadViewModel; when the progress display is
 * dismissed, it calls finishPage on that view model.
 */
package com.lorravo.yuki.model2;

final class CompletionAction implements hud.ProgressHud.OnDismissListener {
  private final AvatarUploadViewModel viewModel;

  private CompletionAction(AvatarUploadViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static hud.ProgressHud.OnDismissListener create(AvatarUploadViewModel viewModel) {
    return new CompletionAction(viewModel);
  }

  @Override
  public void onDismiss() {
    this.viewModel.finishPage();
  }
}
