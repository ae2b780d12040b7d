/*
 * Per-error mapper used by retryWithDelay. It captures the view model, the retryWhen errors stream
 * and the poll delay, and passes each error with them to handleRequestError. The observable that
 * handleRequestError returns decides whether and when polling retries.
 */
package com.lorravo.yuki.model2;

import rx.Observable;

final class RetryErrorFunc implements rx.functions.Func1 {
  private final RentViewModel viewModel;

  private final Observable observable;

  private final long delay;

  private RetryErrorFunc(RentViewModel viewModel, Observable observable, long delay) {
    this.viewModel = viewModel;
    this.observable = observable;
    this.delay = delay;
  }

  public static rx.functions.Func1 create(RentViewModel instance, Observable observable, long delay) {
    return new RetryErrorFunc(instance, observable, delay);
  }

  @Override
  public Object call(Object throwable) {
    return this.viewModel.handleRequestError(this.observable, this.delay, ((Throwable) throwable));
  }
}
