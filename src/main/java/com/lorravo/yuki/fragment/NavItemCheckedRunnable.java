/*
 * An RxJava Action1 bound to one MenuItem; it passes that item and each emitted value to the
 * static MainFragment.uncheckMenuItem.
 */
package com.lorravo.yuki.fragment;

import android.view.MenuItem;

import rx.functions.Action1;

final class NavItemCheckedRunnable implements Action1 {
    private final MenuItem item;

    private NavItemCheckedRunnable(MenuItem item) {
        this.item = item;
    }

    public static Action1 create(MenuItem item) {
        return new NavItemCheckedRunnable(item);
    }

    @Override
    public void call(Object value) {
        // Emitted values must be Longs; any other type fails the cast.
        MainFragment.uncheckMenuItem(this.item, (Long) value);
    }
}
