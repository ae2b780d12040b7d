/*
 * Carries one long radius, the same type Configs uses for its display radius; it is 0 until set.
 */
package com.lorravo.yuki.model;

public class MapPointsDisplayRadiusResult {
    private long radius;

    public long getRadius() {
        return radius;
    }

    public void setRadius(long radius) {
        this.radius = radius;
    }
}
