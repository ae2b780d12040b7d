/*
 * Click listener that sends each click, with its view, to handleBack of the version info fragment.
 * It calls handleBack rather than the onBackClick used by the other fragments' listeners.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

final class VersionInfoBackClickListener implements View.OnClickListener {
  private final VersionInfoFragment fragment;

  private VersionInfoBackClickListener(VersionInfoFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(VersionInfoFragment fragment) {
    return new VersionInfoBackClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.handleBack(view);
  }
}
