/*
 * A stateless shared instance that MapPresenter.loadConfig uses as its success handler: each
 * MapPointsDisplayRadiusResult is written to Configs through saveRadius.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.MapPointsDisplayRadiusResult;

final class RadiusResultAction implements rx.functions.Action1 {
    private static final RadiusResultAction INSTANCE = new RadiusResultAction();

    private RadiusResultAction() {
    }

    public static rx.functions.Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object arg) {
        MapPresenter.saveRadius((MapPointsDisplayRadiusResult) arg);
    }
}
