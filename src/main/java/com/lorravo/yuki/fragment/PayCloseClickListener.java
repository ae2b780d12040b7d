/*
 * Forwards clicks to PayFragment.onCloseClick with the clicked view; PayBackClickListener routes
 * to the same method.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

final class PayCloseClickListener implements View.OnClickListener {
    private final PayFragment fragment;

    private PayCloseClickListener(PayFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PayFragment fragment) {
        // Builds a new instance per call.
        return new PayCloseClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.onCloseClick(v);
    }
}
