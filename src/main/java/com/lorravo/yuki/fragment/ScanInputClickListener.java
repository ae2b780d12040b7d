/*
 * Adapts a ScanFragment method to View.OnClickListener, passing the clicked view through.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * Clicks go to ScanFragment.onInputClick, and the fragment is held strongly.
 */
final class ScanInputClickListener implements View.OnClickListener {
    private final ScanFragment fragment;

    private ScanInputClickListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every call creates a separate listener, so two registrations never share an instance.
     */
    public static View.OnClickListener create(ScanFragment fragment) {
        return new ScanInputClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.onInputClick(v);
    }
}
