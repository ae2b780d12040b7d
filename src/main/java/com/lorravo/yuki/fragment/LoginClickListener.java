/*
 * Click listener that routes every click, with its view, to onBackClick of the login fragment
 * given to create and fixed at construction.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {
  private final LoginFragment fragment;

  private LoginClickListener(LoginFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(LoginFragment fragment) {
    return new LoginClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }
}
