package com.lorravo.yuki.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shared stateless instance whose result comes from MainFragment.consumeTouch, despite the
 * numbered class name.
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
        return MainFragment.consumeTouch(v, event);
    }
}
