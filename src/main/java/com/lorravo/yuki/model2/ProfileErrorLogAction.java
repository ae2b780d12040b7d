/*
 * Shared stateless Action1 for doOnError in the avatar upload chain. It prints the Throwable's
 * stack trace through ProfilePresenter.logError, and the error keeps flowing downstream.
 */
package com.lorravo.yuki.model2;

import rx.functions.Action1;

final class ProfileErrorLogAction implements Action1 {
  private static final ProfileErrorLogAction instance = new ProfileErrorLogAction();

  private ProfileErrorLogAction() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object error) {
    ProfilePresenter.logError((Throwable) error);
  }
}
