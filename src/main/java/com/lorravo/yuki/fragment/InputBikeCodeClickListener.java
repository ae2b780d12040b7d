package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * Click listener that calls onBackClick, as the back listener for this fragment does.
 */
final class InputBikeCodeClickListener implements View.OnClickListener {
  private final InputBikeCodeFragment fragment;

  private InputBikeCodeClickListener(InputBikeCodeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(InputBikeCodeFragment fragment) {
    return new InputBikeCodeClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }
}
