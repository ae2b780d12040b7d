package com.lorravo.yuki.model2;

import rx.functions.Action1;

/**
 * Shared stateless instance; casts the value to Throwable and logs it.
 */
final class ErrorLogAction3 implements Action1 {
  private static final ErrorLogAction3 instance = new ErrorLogAction3();

  private ErrorLogAction3() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object error) {
    ProfilePresenter.logError((Throwable) error);
  }
}
