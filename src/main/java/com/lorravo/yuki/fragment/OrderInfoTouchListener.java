package com.lorravo.yuki.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stateless, so one shared instance serves every view; it consumes every touch.
 */
final class OrderInfoTouchListener implements View.OnTouchListener {
    private static final OrderInfoTouchListener INSTANCE = new OrderInfoTouchListener();

    private OrderInfoTouchListener() {
    }

    public static View.OnTouchListener create() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consuming the touch here stops it from reaching any view drawn behind this one.
        return true;
    }
}
