package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * Forwards clicks to ScanFragment.onBackClick, holding the fragment for as long as the listener
 * lives.
 */
final class ScanClickListener implements View.OnClickListener {
    private final ScanFragment fragment;

    private ScanClickListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ScanFragment fragment) {
        return new ScanClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.onBackClick(v);
    }
}
