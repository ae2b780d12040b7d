/*
 * Lets a SetFragment handler be registered as a View.OnClickListener without the fragment
 * implementing the interface.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * Routes a click to SetFragment.onBackClick.
 */
final class SetClickListener implements View.OnClickListener {
    private final SetFragment fragment;

    private SetClickListener(SetFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new listener for each call.
     */
    public static View.OnClickListener create(SetFragment fragment) {
        return new SetClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.onBackClick(v);
    }
}
