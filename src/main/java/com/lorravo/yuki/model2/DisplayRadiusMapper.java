package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.MapPointsDisplayRadiusResult;

/**
 * Stateless shared instance that tests each radius result through the static
 * MapPresenter.isResultValid.
 */
final class DisplayRadiusMapper implements rx.functions.Func1 {

    private static final DisplayRadiusMapper INSTANCE = new DisplayRadiusMapper();

    private DisplayRadiusMapper() {
    }

    public static rx.functions.Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object p1) {
        return MapPresenter.isResultValid(((MapPointsDisplayRadiusResult) p1));
    }

}
