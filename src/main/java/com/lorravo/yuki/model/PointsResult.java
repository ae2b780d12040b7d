/*
 * Holds a PointProfile list in the public field pointprofiles; the getter returns that same list,
 * or null until it is assigned.
 */
package com.lorravo.yuki.model;

import java.util.List;

public class PointsResult {
    public List<PointProfile> pointprofiles;

    public List<PointProfile> getPointprofiles() {
        return pointprofiles;
    }

    public void setPointprofiles(List<PointProfile> pointprofiles) {
        this.pointprofiles = pointprofiles;
    }
}
