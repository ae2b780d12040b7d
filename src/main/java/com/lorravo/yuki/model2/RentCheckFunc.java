/*
 * Filter step of the loadRentStatus poll. It delegates to checkNoActiveRent, which throws while
 * the order is still renting so that retryWhen schedules another query.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.OrderResult;

final class RentCheckFunc implements rx.functions.Func1 {
  private final RentViewModel viewModel;

  private RentCheckFunc(RentViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Func1 create(RentViewModel viewModel) {
    return new RentCheckFunc(viewModel);
  }

  @Override
  public Object call(Object result) {
    return this.viewModel.checkNoActiveRent(((OrderResult) result));
  }
}
