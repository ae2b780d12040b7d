/*
 * Touch listener that hands each event and its view to the fragment's onTouch and returns that
 * answer unchanged. Under Android's contract, returning true consumes the event.
 */
package com.lorravo.yuki.fragment;

import android.view.MotionEvent;
import android.view.View;

final class BalanceRechargeTouchListener implements View.OnTouchListener {
  private final BalanceRechargeFragment fragment;

  private BalanceRechargeTouchListener(BalanceRechargeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnTouchListener create(BalanceRechargeFragment fragment) {
    return new BalanceRechargeTouchListener(fragment);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return fragment.onTouch(view, motionEvent);
  }
}
