/*
 * Click listener that sends each click, with its view, to onBackClick of the user center fragment.
 * That fragment is bound once through create.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

final class UserCenterClickListener implements View.OnClickListener {
  private final UserCenterFragment fragment;

  private UserCenterClickListener(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(UserCenterFragment fragment) {
    return new UserCenterClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }
}
