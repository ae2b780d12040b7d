/*
 * Runnable that calls scrollToBottom on the login fragment passed to create. The same instance is
 * targeted on every run.
 */
package com.lorravo.yuki.fragment;

final class LoginScrollToBottomRunnable implements Runnable {
  private final LoginFragment fragment;

  private LoginScrollToBottomRunnable(LoginFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(LoginFragment fragment) {
    return new LoginScrollToBottomRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.scrollToBottom();
  }
}
