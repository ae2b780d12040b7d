/*
 * Click listener that sends every click, with the clicked view, to onBackClick of the expired
 * coupons fragment. That fragment is bound once, when create is called.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

final class ExpiredCouponsClickListener implements View.OnClickListener {
  private final ExpiredCouponsFragment fragment;

  private ExpiredCouponsClickListener(ExpiredCouponsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ExpiredCouponsFragment fragment) {
    return new ExpiredCouponsClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }
}
