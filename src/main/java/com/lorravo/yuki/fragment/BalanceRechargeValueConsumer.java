/*
 * RxJava action that casts each emitted value to Integer and passes it to handleScrollState on the
 * bound fragment. A value of any other type throws ClassCastException.
 */
package com.lorravo.yuki.fragment;

import rx.functions.Action1;

final class BalanceRechargeValueConsumer implements Action1 {
  private final BalanceRechargeFragment fragment;

  private BalanceRechargeValueConsumer(BalanceRechargeFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(BalanceRechargeFragment fragment) {
    return new BalanceRechargeValueConsumer(fragment);
  }

  @Override
  public void call(Object obj) {
    fragment.handleScrollState((Integer) obj);
  }
}
