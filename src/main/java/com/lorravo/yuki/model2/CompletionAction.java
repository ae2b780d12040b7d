package com.lorravo.yuki.model2;

/**
 * Callback that closes the page through the view model once the wrapped operation completes.
 */
final class CompletionAction implements d.a.a.b_2.a_2 {
  private final AvatarUploadViewModel viewModel;

  private CompletionAction(AvatarUploadViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static d.a.a.b_2.a_2 create(AvatarUploadViewModel viewModel) {
    return new CompletionAction(viewModel);
  }

  @Override
  public void a() {
    this.viewModel.finishPage();
  }
}
