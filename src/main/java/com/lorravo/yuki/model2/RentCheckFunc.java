package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.OrderResult;

/**
 * Throws through checkNoActiveRent while still renting, so that the error stream drives the next
 * poll.
 */
final class RentCheckFunc implements rx.b.f {
  private final RentViewModel viewModel;

  private RentCheckFunc(RentViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.b.f create(RentViewModel viewModel) {
    return new RentCheckFunc(viewModel);
  }

  @Override
  public Object call(Object result) {
    return this.viewModel.checkNoActiveRent(((OrderResult) result));
  }
}
