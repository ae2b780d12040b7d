/*
 * Shared Action1 at the end of the avatar upload. Each item is cast to HttpResult and checked, and
 * only a failed result shows its error message.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.HttpResult;

import rx.functions.Action1;

final class ResultCheckAction implements Action1 {
  private static final ResultCheckAction instance = new ResultCheckAction();

  private ResultCheckAction() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override public void call(Object res) {
    ProfilePresenter.checkResult((HttpResult) res);
  }
}
