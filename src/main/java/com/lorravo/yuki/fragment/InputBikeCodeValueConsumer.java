package com.lorravo.yuki.fragment;

import rx.b.b_2;

/**
 * Consumer that casts each value to Integer for handleScrollState; other types throw
 * ClassCastException.
 */
final class InputBikeCodeValueConsumer implements b_2 {
  private final InputBikeCodeFragment fragment;

  private InputBikeCodeValueConsumer(InputBikeCodeFragment fragment) {
    this.fragment = fragment;
  }

  public static b_2 create(InputBikeCodeFragment fragment) {
    return new InputBikeCodeValueConsumer(fragment);
  }

  @Override
  public void call(Object obj) {
    fragment.handleScrollState((Integer) obj);
  }
}
