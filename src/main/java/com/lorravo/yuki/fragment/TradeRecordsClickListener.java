/*
 * Click listener that forwards every click and the clicked view to onBackClick of the trade
 * records fragment. The fragment is captured once when create is called.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

final class TradeRecordsClickListener implements View.OnClickListener {
  private final TradeRecordsFragment fragment;

  private TradeRecordsClickListener(TradeRecordsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(TradeRecordsFragment fragment) {
    return new TradeRecordsClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }
}
