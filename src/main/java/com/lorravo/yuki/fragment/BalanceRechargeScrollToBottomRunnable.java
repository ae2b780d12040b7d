/*
 * Runnable that calls scrollToBottom on the balance recharge fragment given to create. The
 * fragment is fixed at construction, so every run targets that same instance.
 */
package com.lorravo.yuki.fragment;

final class BalanceRechargeScrollToBottomRunnable implements Runnable {
  private final BalanceRechargeFragment fragment;

  private BalanceRechargeScrollToBottomRunnable(BalanceRechargeFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(BalanceRechargeFragment fragment) {
    return new BalanceRechargeScrollToBottomRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.scrollToBottom();
  }
}
