/*
 * Action1 adapter that casts each emitted value to Long and passes it to closePage on the target
 * RechargeViewModel.
 */
package com.lorravo.yuki.model2;

final class LongForwarder implements rx.functions.Action1 {
  private final RechargeViewModel target;

  private LongForwarder(RechargeViewModel target) {
    this.target = target;
  }

  public static rx.functions.Action1 create(RechargeViewModel target) {
    return new LongForwarder(target);
  }

  @Override
  public void call(Object value) {
    this.target.closePage(((Long) value));
  }
}
