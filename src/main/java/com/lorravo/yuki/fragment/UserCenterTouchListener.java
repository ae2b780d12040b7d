/*
 * Touch listener that routes each event on its view to handleDrag of the bound user center
 * fragment and returns that result unchanged. The fragment therefore decides whether Android
 * treats the event as consumed.
 */
package com.lorravo.yuki.fragment;

import android.view.MotionEvent;
import android.view.View;

final class UserCenterTouchListener implements View.OnTouchListener {
  private final UserCenterFragment fragment;

  private UserCenterTouchListener(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnTouchListener create(UserCenterFragment fragment) {
    return new UserCenterTouchListener(fragment);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return fragment.handleDrag(view, motionEvent);
  }
}
