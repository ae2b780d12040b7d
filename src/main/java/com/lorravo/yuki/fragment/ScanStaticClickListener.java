package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * A single shared instance is enough because onHelpClick is static and needs no fragment.
 */
final class ScanStaticClickListener implements View.OnClickListener {
    private static final ScanStaticClickListener INSTANCE = new ScanStaticClickListener();

    private ScanStaticClickListener() {
    }

    public static View.OnClickListener create() {
        return INSTANCE;
    }

    @Override
    public void onClick(View v) {
        ScanFragment.onHelpClick(v);
    }
}
