package com.lorravo.yuki.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * One stateless shared instance; it consumes every touch.
 */
final class MapTouchListenerTwo implements View.OnTouchListener {
    private static final MapTouchListenerTwo INSTANCE = new MapTouchListenerTwo();

    private MapTouchListenerTwo() {
    }

    public static View.OnTouchListener create() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
