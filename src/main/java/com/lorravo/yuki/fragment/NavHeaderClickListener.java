package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * Forwards header clicks to a private MainFragment handler via its static accessor.
 */
final class NavHeaderClickListener implements View.OnClickListener {
    private final MainFragment fragment;

    private NavHeaderClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MainFragment fragment) {
        return new NavHeaderClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        MainFragment.access$2600(this.fragment, v);
    }
}
