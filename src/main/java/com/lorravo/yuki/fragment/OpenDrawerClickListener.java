/*
 * Adapts a MainFragment method to View.OnClickListener so the fragment need not implement the
 * interface; the clicked view is forwarded.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * A click opens the drawer through MainFragment.openDrawer.
 */
final class OpenDrawerClickListener implements View.OnClickListener {
    private final MainFragment fragment;

    private OpenDrawerClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call returns a new instance.
     */
    public static View.OnClickListener create(MainFragment fragment) {
        return new OpenDrawerClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.openDrawer(v);
    }
}
