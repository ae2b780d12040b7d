/*
 * Wraps one PointProfile in the field pointprofile; the getter returns null until it is set.
 */
package com.lorravo.yuki.model;

public class PointResult {
    private PointProfile pointprofile;

    public PointProfile getPointprofile() {
        return pointprofile;
    }

    public void setPointprofile(PointProfile pointprofile) {
        this.pointprofile = pointprofile;
    }
}
