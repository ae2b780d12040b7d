package com.lorravo.yuki.fragment;

import rx.b.b_2;

/**
 * Consumer that casts each value to Integer before scrollOnFlowStep; a non-Integer value throws
 * ClassCastException.
 */
final class UserInitFlowValueConsumer implements b_2 {
  private final UserInitFlowFragment fragment;

  private UserInitFlowValueConsumer(UserInitFlowFragment fragment) {
    this.fragment = fragment;
  }

  public static b_2 create(UserInitFlowFragment fragment) {
    return new UserInitFlowValueConsumer(fragment);
  }

  @Override
  public void call(Object obj) {
    fragment.scrollOnFlowStep((Integer) obj);
  }
}
