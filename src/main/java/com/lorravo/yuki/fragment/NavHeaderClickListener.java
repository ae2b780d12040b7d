/*
 * Lets a MainFragment handler be registered as a View.OnClickListener; the clicked view is passed
 * through unchanged.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * Forwards header clicks to MainFragment.onAvatarClick.
 */
final class NavHeaderClickListener implements View.OnClickListener {
    private final MainFragment fragment;

    private NavHeaderClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Builds a new listener that holds the fragment strongly.
     */
    public static View.OnClickListener create(MainFragment fragment) {
        return new NavHeaderClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.onAvatarClick(v);
    }
}
