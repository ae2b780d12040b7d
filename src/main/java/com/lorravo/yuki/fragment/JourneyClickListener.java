/*
 * Click listener that forwards every click, with the clicked view, to onBackClick of the journey
 * fragment captured when create builds it.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

final class JourneyClickListener implements View.OnClickListener {
  private final JourneyFragment fragment;

  private JourneyClickListener(JourneyFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(JourneyFragment fragment) {
    return new JourneyClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }
}
