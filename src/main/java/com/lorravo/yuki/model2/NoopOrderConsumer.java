/*
 * Shared stateless subscriber that ends the loadRentStatus poll. It calls RentViewModel.doNothing
 * because applyOrder has already applied each result earlier in the chain.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.OrderResult;

final class NoopOrderConsumer implements rx.functions.Action1 {
  private static final NoopOrderConsumer instance = new NoopOrderConsumer();

  private NoopOrderConsumer() {
  }

  public static rx.functions.Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object result) {
    RentViewModel.doNothing(((OrderResult) result));
  }
}
