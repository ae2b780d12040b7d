/*
 * Click listener that passes every click, with its view, to onBackClick of the deposit records
 * fragment. The fragment is captured once when create builds it.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

final class DepositRecordsClickListener implements View.OnClickListener {
  private final DepositRecordsFragment fragment;

  private DepositRecordsClickListener(DepositRecordsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(DepositRecordsFragment fragment) {
    return new DepositRecordsClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }
}
