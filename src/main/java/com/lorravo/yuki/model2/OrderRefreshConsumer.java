/*
 * Action1 adapter subscribed by loadCurrentOrder. It casts each result to OrderResult and passes
 * it to refreshOrder, which updates or clears the bound order fields.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.OrderResult;

final class OrderRefreshConsumer implements rx.functions.Action1 {
  private final RentViewModel viewModel;

  private OrderRefreshConsumer(RentViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(RentViewModel viewModel) {
    return new OrderRefreshConsumer(viewModel);
  }

  @Override
  public void call(Object result) {
    this.viewModel.refreshOrder(((OrderResult) result));
  }
}
