package com.lorravo.yuki.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shared stateless instance that consumes every touch.
 */
final class MapTouchListenerThree implements View.OnTouchListener {
    private static final MapTouchListenerThree INSTANCE = new MapTouchListenerThree();

    private MapTouchListenerThree() {
    }

    public static View.OnTouchListener create() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
