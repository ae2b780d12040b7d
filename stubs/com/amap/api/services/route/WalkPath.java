// Stand-in for AMap's WalkPath: distance (m), duration (s) and steps.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class WalkPath {
    private final float distance;
    private final long duration;
    private final List<WalkStep> steps = new ArrayList<>();

    WalkPath(float distance, long duration, WalkStep step) {
        this.distance = distance;
        this.duration = duration;
        steps.add(step);
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}
