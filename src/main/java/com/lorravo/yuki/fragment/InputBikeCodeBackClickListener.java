package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * Click listener that calls onBackClick, as the other listener for this fragment does.
 */
final class InputBikeCodeBackClickListener implements View.OnClickListener {
  private final InputBikeCodeFragment fragment;

  private InputBikeCodeBackClickListener(InputBikeCodeFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Each call returns a new listener bound to the given fragment; instances are never shared
   * between fragments.
   */
  public static View.OnClickListener create(InputBikeCodeFragment fragment) {
    return new InputBikeCodeBackClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }
}
