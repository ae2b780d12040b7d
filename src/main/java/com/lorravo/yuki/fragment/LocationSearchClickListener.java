package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * The name says search, but a click opens the drawer through MainFragment.openDrawer.
 */
final class LocationSearchClickListener implements View.OnClickListener {
    private final MainFragment fragment;

    private LocationSearchClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MainFragment fragment) {
        return new LocationSearchClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.openDrawer(v);
    }
}
