/*
 * Filter on the delayed retry path of handleRequestError. Each error goes to isRenting, so a retry
 * proceeds only while the user is logged in and the order is renting.
 */
package com.lorravo.yuki.model2;

final class RentErrorFunc implements rx.functions.Func1 {
  private final RentViewModel viewModel;

  private RentErrorFunc(RentViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Func1 create(RentViewModel viewModel) {
    return new RentErrorFunc(viewModel);
  }

  @Override
  public Object call(Object throwable) {
    return this.viewModel.isRenting(((Throwable) throwable));
  }
}
