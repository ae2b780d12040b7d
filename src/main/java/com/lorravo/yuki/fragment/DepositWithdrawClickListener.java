/*
 * Click listener that routes each click and the clicked view to onBackClick of the deposit
 * withdraw fragment. The fragment is fixed at construction, and the constructor is reachable only
 * through create.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

final class DepositWithdrawClickListener implements View.OnClickListener {
  private final DepositWithdrawFragment fragment;

  private DepositWithdrawClickListener(DepositWithdrawFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DepositWithdrawFragment fragment) {
    return new DepositWithdrawClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }
}
