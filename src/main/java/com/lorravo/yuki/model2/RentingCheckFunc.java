/*
 * Filter on network-state changes in handleRequestError. It passes each Boolean to checkRenting,
 * so a retry fires only when connected, logged in and renting.
 */
package com.lorravo.yuki.model2;

final class RentingCheckFunc implements rx.functions.Func1 {
  private final RentViewModel viewModel;

  private RentingCheckFunc(RentViewModel viewModel) {
    this.viewModel = viewModel;
  }

  public static rx.functions.Func1 create(RentViewModel viewModel) {
    return new RentingCheckFunc(viewModel);
  }

  @Override
  public Object call(Object network) {
    return this.viewModel.checkRenting(((Boolean) network));
  }
}
