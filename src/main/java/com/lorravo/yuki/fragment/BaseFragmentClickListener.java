package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * Click listener that sends every click to goBack of the given base fragment, fixed at
 * construction.
 */
final class BaseFragmentClickListener implements View.OnClickListener {
  private final BaseFragment fragment;

  private BaseFragmentClickListener(BaseFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(BaseFragment fragment) {
    return new BaseFragmentClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.goBack();
  }
}
