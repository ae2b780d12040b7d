/*
 * RxJava action that casts each incoming value to Integer before calling handleScrollState on the
 * input fragment. A non-Integer value throws ClassCastException.
 */
package com.lorravo.yuki.fragment;

import rx.functions.Action1;

final class InputBikeCodeValueConsumer implements Action1 {
  private final InputBikeCodeFragment fragment;

  private InputBikeCodeValueConsumer(InputBikeCodeFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(InputBikeCodeFragment fragment) {
    return new InputBikeCodeValueConsumer(fragment);
  }

  @Override
  public void call(Object obj) {
    fragment.handleScrollState((Integer) obj);
  }
}
