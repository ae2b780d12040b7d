package com.lorravo.yuki.fragment;

import rx.functions.Action1;

/**
 * Consumer that casts each value to Integer before handleScrollState; a non-Integer value throws
 * ClassCastException.
 */
final class UserInitFlowValueConsumer implements Action1 {
  private final UserInitFlowFragment fragment;

  private UserInitFlowValueConsumer(UserInitFlowFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(UserInitFlowFragment fragment) {
    return new UserInitFlowValueConsumer(fragment);
  }

  @Override
  public void call(Object obj) {
    fragment.handleScrollState((Integer) obj);
  }
}
