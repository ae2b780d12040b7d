/*
 * Runnable that calls scrollToTop on the user init flow fragment bound by create. Each run repeats
 * the call on that same instance.
 */
package com.lorravo.yuki.fragment;

final class UserInitFlowScrollToTopRunnable implements Runnable {
  private final UserInitFlowFragment fragment;

  private UserInitFlowScrollToTopRunnable(UserInitFlowFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(UserInitFlowFragment fragment) {
    return new UserInitFlowScrollToTopRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.scrollToTop();
  }
}
