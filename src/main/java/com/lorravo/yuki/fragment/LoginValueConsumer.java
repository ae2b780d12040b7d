package com.lorravo.yuki.fragment;

import rx.b.b_2;

/**
 * Consumer that casts each value to Integer for onStateChanged; other types throw
 * ClassCastException.
 */
final class LoginValueConsumer implements b_2 {
  private final LoginFragment fragment;

  private LoginValueConsumer(LoginFragment fragment) {
    this.fragment = fragment;
  }

  public static b_2 create(LoginFragment fragment) {
    return new LoginValueConsumer(fragment);
  }

  @Override
  public void call(Object obj) {
    fragment.onStateChanged((Integer) obj);
  }
}
