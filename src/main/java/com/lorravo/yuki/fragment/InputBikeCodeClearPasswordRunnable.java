/*
 * Runnable that calls clearPassword on the bound input fragment each time it runs. It can only be
 * built through create, because the constructor is private.
 */
package com.lorravo.yuki.fragment;

final class InputBikeCodeClearPasswordRunnable implements Runnable {
  private final InputBikeCodeFragment fragment;

  private InputBikeCodeClearPasswordRunnable(InputBikeCodeFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(InputBikeCodeFragment fragment) {
    return new InputBikeCodeClearPasswordRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.clearPassword();
  }
}
