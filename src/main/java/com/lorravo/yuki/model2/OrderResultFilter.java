/*
 * A stateless singleton Func1 used as an Rx filter predicate. It casts each item to OrderResult
 * and keeps it only when BikeProfileViewModel.hasOrderResult finds it non-null.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.OrderResult;

final class OrderResultFilter implements rx.functions.Func1 {
    private static final OrderResultFilter instance = new OrderResultFilter();

    private OrderResultFilter() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return BikeProfileViewModel.hasOrderResult((OrderResult) o);
    }
}
