/*
 * A stateless singleton Rx filter predicate. It keeps an OrderResult only when
 * RentOrderViewModel.hasRentOrder finds both the result and its rent order non-null.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.OrderResult;

final class RentOrderFilter implements rx.functions.Func1 {
    private static final RentOrderFilter instance = new RentOrderFilter();

    private RentOrderFilter() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return RentOrderViewModel.hasRentOrder((OrderResult) o);
    }
}
