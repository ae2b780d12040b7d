/*
 * Runnable that calls scrollToTop on the fragment passed to create. The fragment is bound once at
 * construction, and each run repeats the call on that instance.
 */
package com.lorravo.yuki.fragment;

final class BalanceRechargeScrollToTopRunnable implements Runnable {
  private final BalanceRechargeFragment fragment;

  private BalanceRechargeScrollToTopRunnable(BalanceRechargeFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(BalanceRechargeFragment fragment) {
    return new BalanceRechargeScrollToTopRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.scrollToTop();
  }
}
