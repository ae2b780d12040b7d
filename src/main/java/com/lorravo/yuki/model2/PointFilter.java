/*
 * A stateless singleton Rx filter predicate. It keeps a PointResult only when
 * PointViewModel.hasPointProfile finds both the result and its point profile non-null.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.PointResult;

final class PointFilter implements rx.functions.Func1 {

    private static final PointFilter instance = new PointFilter();

    private PointFilter() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return PointViewModel.hasPointProfile((PointResult) o);
    }
}
