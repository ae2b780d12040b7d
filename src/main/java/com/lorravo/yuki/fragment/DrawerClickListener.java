package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * Despite the name, a click hides the search through MainFragment.hideSearch.
 */
final class DrawerClickListener implements View.OnClickListener {
    private final MainFragment fragment;

    private DrawerClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MainFragment fragment) {
        return new DrawerClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.hideSearch(v);
    }
}
