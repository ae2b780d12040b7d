/*
 * Click listener that hands each click and the clicked view to checkForUpdate on the version info
 * fragment. That fragment is captured when create builds the listener.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

final class VersionInfoUpdateClickListener implements View.OnClickListener {
  private final VersionInfoFragment fragment;

  private VersionInfoUpdateClickListener(VersionInfoFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(VersionInfoFragment fragment) {
    return new VersionInfoUpdateClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.checkForUpdate(view);
  }
}
