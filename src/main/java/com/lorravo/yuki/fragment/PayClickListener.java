package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * Sends clicks to PayFragment.onCloseClick and keeps a strong reference to the fragment.
 */
final class PayClickListener implements View.OnClickListener {
    private final PayFragment fragment;

    private PayClickListener(PayFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PayFragment fragment) {
        return new PayClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.onCloseClick(v);
    }
}
