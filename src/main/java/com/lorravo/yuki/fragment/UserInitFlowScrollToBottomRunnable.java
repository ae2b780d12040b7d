/*
 * Runnable that calls scrollToBottom on the user init flow fragment given to create. The fragment
 * is held in a final field, so every run targets it.
 */
package com.lorravo.yuki.fragment;

final class UserInitFlowScrollToBottomRunnable implements Runnable {
  private final UserInitFlowFragment fragment;

  private UserInitFlowScrollToBottomRunnable(UserInitFlowFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(UserInitFlowFragment fragment) {
    return new UserInitFlowScrollToBottomRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.scrollToBottom();
  }
}
