/*
 * Wraps a PayFragment in a View.OnClickListener; PayCloseClickListener calls the same handler, so
 * back and close behave the same way.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * Calls PayFragment.onCloseClick, with the clicked view passed along.
 */
final class PayBackClickListener implements View.OnClickListener {
    private final PayFragment fragment;

    private PayBackClickListener(PayFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PayFragment fragment) {
        return new PayBackClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.onCloseClick(v);
    }
}
