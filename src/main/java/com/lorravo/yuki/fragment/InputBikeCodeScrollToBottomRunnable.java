/*
 * Runnable that calls scrollToBottom on the input fragment passed to create. The same fragment
 * instance is used on every run, since the field is final.
 */
package com.lorravo.yuki.fragment;

final class InputBikeCodeScrollToBottomRunnable implements Runnable {
  private final InputBikeCodeFragment fragment;

  private InputBikeCodeScrollToBottomRunnable(InputBikeCodeFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(InputBikeCodeFragment fragment) {
    return new InputBikeCodeScrollToBottomRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.scrollToBottom();
  }
}
