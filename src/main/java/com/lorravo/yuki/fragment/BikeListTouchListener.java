/*
 * Gives any view it is attached to a View.OnTouchListener that swallows its touch events.
 */
package com.lorravo.yuki.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shared stateless instance that consumes every touch.
 */
final class BikeListTouchListener implements View.OnTouchListener {
    private static final BikeListTouchListener INSTANCE = new BikeListTouchListener();

    private BikeListTouchListener() {
    }

    public static View.OnTouchListener create() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks the event handled, so the view's own onTouchEvent is not called for
        // it.
        return true;
    }
}
