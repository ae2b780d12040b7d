/*
 * Runnable that calls scrollToTop on the input fragment given to create. The fragment is held in a
 * final field, so repeated runs always reach that instance.
 */
package com.lorravo.yuki.fragment;

final class InputBikeCodeScrollToTopRunnable implements Runnable {
  private final InputBikeCodeFragment fragment;

  private InputBikeCodeScrollToTopRunnable(InputBikeCodeFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(InputBikeCodeFragment fragment) {
    return new InputBikeCodeScrollToTopRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.scrollToTop();
  }
}
