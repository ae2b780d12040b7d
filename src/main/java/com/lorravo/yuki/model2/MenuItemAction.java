/*
 * Routes each emitted MenuItem to MapPresenter.onMenuItem. MapPresenter exposes one instance of it
 * as menuItemListener, with itself as the target.
 */
package com.lorravo.yuki.model2;

import android.view.MenuItem;

final class MenuItemAction implements rx.functions.Action1 {
    private final MapPresenter presenter;

    private MenuItemAction(MapPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(MapPresenter presenter) {
        return new MenuItemAction(presenter);
    }

    @Override
    public void call(Object arg) {
        presenter.onMenuItem((MenuItem) arg);
    }
}
