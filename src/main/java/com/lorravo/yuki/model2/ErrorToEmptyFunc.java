/*
 * Shared Func1 for onErrorResumeNext in the avatar upload. Any Throwable becomes
 * ProfilePresenter.emptyOnError, an Observable that completes with no items.
 */
package com.lorravo.yuki.model2;

import rx.functions.Func1;

final class ErrorToEmptyFunc implements Func1 {
  private static final ErrorToEmptyFunc instance = new ErrorToEmptyFunc();

  private ErrorToEmptyFunc() {
  }

  public static Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object th) {
    return ProfilePresenter.emptyOnError((Throwable) th);
  }
}
