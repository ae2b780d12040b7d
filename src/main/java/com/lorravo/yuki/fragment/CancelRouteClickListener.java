/*
 * Forwards clicks to MainFragment.onCancelRouteClick with the clicked view; create builds a new
 * instance bound to the given fragment on each call.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

final class CancelRouteClickListener implements View.OnClickListener {
    private final MainFragment fragment;

    private CancelRouteClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MainFragment fragment) {
        return new CancelRouteClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.onCancelRouteClick(v);
    }
}
