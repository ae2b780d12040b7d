/*
 * Runnable that calls scrollToTop on the login fragment bound by create. The final field keeps
 * each run on that instance.
 */
package com.lorravo.yuki.fragment;

final class LoginScrollToTopRunnable implements Runnable {
  private final LoginFragment fragment;

  private LoginScrollToTopRunnable(LoginFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(LoginFragment fragment) {
    return new LoginScrollToTopRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.scrollToTop();
  }
}
