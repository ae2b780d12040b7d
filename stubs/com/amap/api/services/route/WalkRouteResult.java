// Stand-in for AMap's WalkRouteResult.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class WalkRouteResult {
    private final LatLonPoint startPos, targetPos;
    private final List<WalkPath> paths = new ArrayList<>();

    WalkRouteResult(LatLonPoint startPos, LatLonPoint targetPos, WalkPath path) {
        this.startPos = startPos;
        this.targetPos = targetPos;
        paths.add(path);
    }

    public List<WalkPath> getPaths() {
        return paths;
    }

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }
}
