/*
 * Calls the static ScanFragment.onHelpClick on each click; it needs no fragment, so every create
 * call returns one shared instance.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

final class ScanHelpClickListener implements View.OnClickListener {
    private static final ScanHelpClickListener INSTANCE = new ScanHelpClickListener();

    private ScanHelpClickListener() {
    }

    public static View.OnClickListener create() {
        return INSTANCE;
    }

    @Override
    public void onClick(View v) {
        ScanFragment.onHelpClick(v);
    }
}
