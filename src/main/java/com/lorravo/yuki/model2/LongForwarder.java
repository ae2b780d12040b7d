package com.lorravo.yuki.model2;

/**
 * Closes the recharge page when a Long arrives, typically a timer tick.
 */
final class LongForwarder implements rx.b.b_2 {
  private final RechargeViewModel target;

  private LongForwarder(RechargeViewModel target) {
    this.target = target;
  }

  public static rx.b.b_2 create(RechargeViewModel target) {
    return new LongForwarder(target);
  }

  @Override
  public void call(Object value) {
    this.target.closePage(((Long) value));
  }
}
