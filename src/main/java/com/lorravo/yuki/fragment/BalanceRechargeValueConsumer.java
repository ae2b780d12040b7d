package com.lorravo.yuki.fragment;

import rx.b.b_2;

/**
 * Consumer that casts each value to Integer for handleScrollState; other types throw
 * ClassCastException.
 */
final class BalanceRechargeValueConsumer implements b_2 {
  private final BalanceRechargeFragment fragment;

  private BalanceRechargeValueConsumer(BalanceRechargeFragment fragment) {
    this.fragment = fragment;
  }

  public static b_2 create(BalanceRechargeFragment fragment) {
    return new BalanceRechargeValueConsumer(fragment);
  }

  @Override
  public void call(Object obj) {
    fragment.handleScrollState((Integer) obj);
  }
}
