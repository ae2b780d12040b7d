package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * Despite the name, clicks go to ScanFragment.onInputClick and the fragment is held strongly.
 */
final class ScanFocusClickListener implements View.OnClickListener {
    private final ScanFragment fragment;

    private ScanFocusClickListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ScanFragment fragment) {
        return new ScanFocusClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.onInputClick(v);
    }
}
