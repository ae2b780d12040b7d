/*
 * Adapts a MainFragment handler to View.OnClickListener; the listener keeps a strong reference to
 * the fragment for as long as a view holds it.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * Forwards clicks to MainFragment.onCancelNavigationClick.
 */
final class CancelNavigationClickListener implements View.OnClickListener {
    private final MainFragment fragment;

    private CancelNavigationClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Builds a new listener for each call, bound to the given fragment.
     */
    public static View.OnClickListener create(MainFragment fragment) {
        return new CancelNavigationClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.onCancelNavigationClick(v);
    }
}
