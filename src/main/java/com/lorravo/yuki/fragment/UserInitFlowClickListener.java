/*
 * Click listener that forwards every click and the clicked view to onBackClick of the user init
 * flow fragment. The fragment is supplied to create and fixed at construction.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

final class UserInitFlowClickListener implements View.OnClickListener {
  private final UserInitFlowFragment fragment;

  private UserInitFlowClickListener(UserInitFlowFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(UserInitFlowFragment fragment) {
    return new UserInitFlowClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }
}
