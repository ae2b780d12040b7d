package com.lorravo.yuki.fragment;

import android.view.View;

/**
 * Routes a click to a private StudentAuthFragment handler, passing the fragment and the clicked
 * view.
 */
final class StudentAuthClickListener implements View.OnClickListener {
    private final StudentAuthFragment fragment;

    private StudentAuthClickListener(StudentAuthFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(StudentAuthFragment fragment) {
        return new StudentAuthClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        StudentAuthFragment.access$600(this.fragment, v);
    }
}
