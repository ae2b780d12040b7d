package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.PointResult;

/**
 * Filter that passes only a PointResult that has a point profile.
 */
final class PointFilter implements rx.b.f {

    private static final PointFilter instance = new PointFilter();

    private PointFilter() {
    }

    public static rx.b.f getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return PointViewModel.hasPointProfile((PointResult) o);
    }
}
