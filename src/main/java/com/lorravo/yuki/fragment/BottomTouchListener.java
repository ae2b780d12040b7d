/*
 * Delegates touch handling to MainFragment.isTouchInLowerPart, so the fragment decides, event by
 * event, whether a touch is consumed.
 */
package com.lorravo.yuki.fragment;

import android.view.MotionEvent;
import android.view.View;

final class BottomTouchListener implements View.OnTouchListener {
    private final MainFragment fragment;

    private BottomTouchListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnTouchListener create(MainFragment fragment) {
        return new BottomTouchListener(fragment);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A true result marks the event handled; false lets the view process it normally.
        return this.fragment.isTouchInLowerPart(v, event);
    }
}
