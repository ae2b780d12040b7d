/*
 * Stateless singleton predicate that casts each item to MapPointsDisplayRadiusResult and returns
 * the result of the static MapPresenter.isResultValid; it needs no presenter instance.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.MapPointsDisplayRadiusResult;

final class RadiusResultFilter implements rx.functions.Func1 {

    private static final RadiusResultFilter INSTANCE = new RadiusResultFilter();

    private RadiusResultFilter() {
    }

    public static rx.functions.Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object p1) {
        return MapPresenter.isResultValid(((MapPointsDisplayRadiusResult) p1));
    }

}
