/*
 * Click listener that passes each click and its view to onBackClick of the journey details
 * fragment. The fragment is supplied to create and held in a final field.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

final class JourneyDetailsClickListener implements View.OnClickListener {
  private final JourneyDetailsFragment fragment;

  private JourneyDetailsClickListener(JourneyDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(JourneyDetailsFragment fragment) {
    return new JourneyDetailsClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }
}
