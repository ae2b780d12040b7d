package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * Despite the name, a click goes to onShareClick and does not relocate.
 */
final class LocateButtonClickListener implements View.OnClickListener {
    private final MainFragment fragment;

    private LocateButtonClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MainFragment fragment) {
        return new LocateButtonClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.onShareClick(v);
    }
}
