/*
 * Action1 adapter for the doOnNext step of the polling chain in loadRentStatus. It casts each
 * emitted item to OrderResult and passes it to RentViewModel.applyOrder to refresh the bound
 * fields.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.OrderResult;

final class ApplyOrderConsumer implements rx.functions.Action1 {
  private final RentViewModel viewModel;

  private ApplyOrderConsumer(RentViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Action1 create(RentViewModel viewModel) {
    return new ApplyOrderConsumer(viewModel);
  }

  @Override
  public void call(Object result) {
    this.viewModel.applyOrder(((OrderResult) result));
  }
}
