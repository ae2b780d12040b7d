/*
 * Adapts a StudentAuthFragment method to View.OnClickListener; the listener holds the fragment
 * strongly while a view keeps it registered.
 */
package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * Routes a click to StudentAuthFragment.onBackClick, passing the clicked view.
 */
final class StudentAuthClickListener implements View.OnClickListener {
    private final StudentAuthFragment fragment;

    private StudentAuthClickListener(StudentAuthFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call builds a new instance bound to the given fragment.
     */
    public static View.OnClickListener create(StudentAuthFragment fragment) {
        return new StudentAuthClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.onBackClick(v);
    }
}
