// Stand-in for AMap's ScaleAnimation: nothing is drawn, so the scale values are not kept.
package com.amap.api.maps.model.animation;

public class ScaleAnimation extends Animation {
    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
    }
}
