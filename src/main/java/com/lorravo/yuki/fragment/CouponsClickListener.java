/*
 * Click listener that forwards every click, with the clicked view, to onBackClick of the coupons
 * fragment bound at construction through create.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

final class CouponsClickListener implements View.OnClickListener {
  private final CouponsFragment fragment;

  private CouponsClickListener(CouponsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(CouponsFragment fragment) {
    return new CouponsClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }
}
