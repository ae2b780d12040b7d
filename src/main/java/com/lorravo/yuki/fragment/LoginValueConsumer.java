/*
 * RxJava action that casts each value to Integer and hands it to onStateChanged, not
 * handleScrollState, of the login fragment. Other value types throw ClassCastException.
 */
package com.lorravo.yuki.fragment;

import rx.functions.Action1;

final class LoginValueConsumer implements Action1 {
  private final LoginFragment fragment;

  private LoginValueConsumer(LoginFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(LoginFragment fragment) {
    return new LoginValueConsumer(fragment);
  }

  @Override
  public void call(Object obj) {
    fragment.onStateChanged((Integer) obj);
  }
}
