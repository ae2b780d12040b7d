/*
 * Click listener that holds a MainFragment and passes each clicked view on to it; the private
 * constructor leaves create as the only way to build one from outside.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * Forwards clicks to MainFragment.onReturnBikeClick.
 */
final class ReturnBikeClickListener implements View.OnClickListener {
    /**
     * A strong reference, so the fragment stays reachable while a view keeps this listener.
     */
    private final MainFragment fragment;

    private ReturnBikeClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MainFragment fragment) {
        return new ReturnBikeClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.onReturnBikeClick(v);
    }
}
