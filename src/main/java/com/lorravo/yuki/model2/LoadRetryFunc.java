/*
 * The retryWhen handler for loadRentStatus. It holds the view model and the poll delay, and maps
 * the errors observable through RentViewModel.retryWithDelay, which decides for each error whether
 * and when to query again.
 */
package com.lorravo.yuki.model2;

import rx.Observable;

final class LoadRetryFunc implements rx.functions.Func1 {
  private final RentViewModel viewModel;

  private final long delay;

  private LoadRetryFunc(RentViewModel viewModel, long delay) {
    this.viewModel = viewModel;
    this.delay = delay;
  }

  public static rx.functions.Func1 create(RentViewModel viewModel, long delay) {
    return new LoadRetryFunc(viewModel, delay);
  }

  @Override
  public Object call(Object errors) {
    return this.viewModel.retryWithDelay(this.delay, ((Observable) errors));
  }
}
