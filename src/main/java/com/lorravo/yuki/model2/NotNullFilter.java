/*
 * Shared stateless filter for loadOrder that passes an OrderResult only when
 * RentViewModel.hasResult finds it non-null.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.OrderResult;

final class NotNullFilter implements rx.functions.Func1 {
  private static final NotNullFilter instance = new NotNullFilter();

  private NotNullFilter() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object result) {
    return RentViewModel.hasResult(((OrderResult) result));
  }
}
