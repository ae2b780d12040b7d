// Stand-in for AMap's marker Animation: keeps the listener (nothing is drawn).
package com.amap.api.maps.model.animation;

public abstract class Animation {
    private AnimationListener listener;

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    public AnimationListener getAnimationListener() {
        return listener;
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
