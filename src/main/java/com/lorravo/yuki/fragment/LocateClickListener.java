package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * Forwards clicks to MainFragment.onLocateAction, holding a strong reference to the fragment.
 */
final class LocateClickListener implements View.OnClickListener {
    private final MainFragment fragment;

    private LocateClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MainFragment fragment) {
        return new LocateClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.onLocateAction(v);
    }
}
