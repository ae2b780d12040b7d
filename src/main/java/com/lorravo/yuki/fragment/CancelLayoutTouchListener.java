/*
 * When attached, this listener keeps touch events from reaching the view's own onTouchEvent.
 */
package com.lorravo.yuki.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * One stateless shared instance; it consumes every touch.
 */
final class CancelLayoutTouchListener implements View.OnTouchListener {
    private static final CancelLayoutTouchListener INSTANCE = new CancelLayoutTouchListener();

    private CancelLayoutTouchListener() {
    }

    /**
     * Returns the same static instance on every call, since the listener holds no fields.
     */
    public static View.OnTouchListener create() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
