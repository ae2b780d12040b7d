package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * Forwards clicks to MainFragment.onSearchClick, holding a strong reference to the fragment.
 */
final class SearchClickListener implements View.OnClickListener {
    private final MainFragment fragment;

    private SearchClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each view gets its own instance because the fragment reference is per instance, not shared.
     */
    public static View.OnClickListener create(MainFragment fragment) {
        return new SearchClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.onSearchClick(v);
    }
}
