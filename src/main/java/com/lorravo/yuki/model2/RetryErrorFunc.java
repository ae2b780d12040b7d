package com.lorravo.yuki.model2;

import rx.e_2;

/**
 * Binds the source observable and delay into the function given to retryWhen, so each failure can
 * schedule a retry.
 */
final class RetryErrorFunc implements rx.b.f {
  private final RentViewModel viewModel;

  private final e_2 observable;

  private final long delay;

  private RetryErrorFunc(RentViewModel viewModel, e_2 observable, long delay) {
    this.viewModel = viewModel;
    this.observable = observable;
    this.delay = delay;
  }

  public static rx.b.f create(RentViewModel instance, e_2 observable, long delay) {
    return new RetryErrorFunc(instance, observable, delay);
  }

  @Override
  public Object call(Object throwable) {
    return this.viewModel.handleRequestError(this.observable, this.delay, ((Throwable) throwable));
  }
}
