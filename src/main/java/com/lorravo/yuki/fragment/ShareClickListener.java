package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * Despite the name, a click goes to onCancelNavigationClick and not to a share handler.
 */
final class ShareClickListener implements View.OnClickListener {
    private final MainFragment fragment;

    private ShareClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MainFragment fragment) {
        return new ShareClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.onCancelNavigationClick(v);
    }
}
