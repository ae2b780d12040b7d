/*
 * Click listener that forwards each click and its view to onBackClick of the deposit recharge
 * fragment. That fragment is supplied to create and fixed for the listener's life.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

final class DepositRechargeClickListener implements View.OnClickListener {
  private final DepositRechargeFragment fragment;

  private DepositRechargeClickListener(DepositRechargeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DepositRechargeFragment fragment) {
    return new DepositRechargeClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }
}
