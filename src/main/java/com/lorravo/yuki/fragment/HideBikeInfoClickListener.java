/*
 * Click listener that holds a MainFragment and passes each clicked view on to it; the private
 * constructor leaves create as the only way to build one from outside.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * A click hides the bike info through MainFragment.hideBikeInfo.
 */
final class HideBikeInfoClickListener implements View.OnClickListener {
    /**
     * A strong reference, so the fragment stays reachable while a view keeps this listener.
     */
    private final MainFragment fragment;

    private HideBikeInfoClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MainFragment fragment) {
        return new HideBikeInfoClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.hideBikeInfo(v);
    }
}
