/*
 * Receives the Boolean from the RxPermissions request in ProfilePresenter.onCameraClick and passes
 * it to onPermissionResult. True opens the image picker; false shows a toast.
 */
package com.lorravo.yuki.model2;

import rx.functions.Action1;

final class PermissionResultAction implements Action1 {
  private final ProfilePresenter presenter;

  private PermissionResultAction(final ProfilePresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ProfilePresenter presenter) {
    return new PermissionResultAction(presenter);
  }

  @Override public void call(Object result) {
    presenter.onPermissionResult((Boolean) result);
  }
}
