/*
 * Draws a walking route on an AMap as one styled polyline with start and end markers, replacing
 * WalkRouteOverlay's own drawing. addToMap first inserts a connecting step when the path's first
 * point differs from the origin. It then joins the start point, every step's points and the end
 * point into one PolylineOptions. getLatLngBounds covers the endpoints and every step point, and
 * zoomToSpan animates the camera to those bounds, with one padding side chosen by routeMode.
 */
package com.lorravo.yuki.map.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.overlay.WalkRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.lorravo.yuki.R;

import java.util.ArrayList;
import java.util.List;

public class WalkRouteDrawer extends WalkRouteOverlay {
    private final Context context;
    private final WalkPath walkPath;
    private final LatLonPoint origin;
    private final LatLonPoint destination;

    private BitmapDescriptor bitmapDescriptor;
    private PolylineOptions polylineOptions;
    /**
     * Chooses the camera padding in zoomToSpan: 1 enlarges the bottom inset, 2 the top inset, and
     * any other value pads every side equally.
     */
    private int routeMode = 0;

    public WalkRouteDrawer(Context context, AMap amap, WalkPath walkPath,
                           LatLonPoint origin, LatLonPoint destination, int routeMode) {
        super(context, amap, walkPath, origin, destination);
        this.walkPath = walkPath;
        this.context = context;
        this.origin = origin;
        this.destination = destination;
        this.routeMode = routeMode;
    }

    private LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Expects a non-empty polyline; an empty one throws IndexOutOfBoundsException, which addToMap
     * catches.
     */
    private LatLonPoint lastPoint(WalkStep step) {
        List<LatLonPoint> route = step.getPolyline();
        return route.get(route.size() - 1);
    }

    private void drawPolyline() {
        addPolyLine(polylineOptions);
    }

    private void addSegment(LatLng start, LatLng end) {
        polylineOptions.add(start, end);
    }

    /**
     * Must run before addSegment or addStepPolyline. It replaces polylineOptions with a fresh
     * builder in a fixed colour at the route width, so points from an earlier addToMap are not
     * kept.
     */
    private void initStyle() {
        if (bitmapDescriptor == null) {
            bitmapDescriptor = getWalkBitmapDescriptor();
        }
        polylineOptions = null;
        polylineOptions = new PolylineOptions();
        polylineOptions.color(Color.parseColor("#00A5A8")).width(getRouteWidth());
    }

    private void addStepPolyline(WalkStep step) {
        polylineOptions.addAll(toLatLngList(step.getPolyline()));
    }

    public ArrayList<LatLng> toLatLngList(List<LatLonPoint> latLonPoints) {
        ArrayList<LatLng> latLngList = new ArrayList<LatLng>();
        for (LatLonPoint point : latLonPoints) {
            latLngList.add(toLatLng(point));
        }
        return latLngList;
    }

    @Override
    protected void addStartAndEndMarker() {
        // startPoint, endPoint and mAMap are inherited from the overlay.
        startMarker = mAMap.addMarker(new MarkerOptions()
                .position(startPoint)
                .icon(getStartBitmapDescriptor())
                .title("起点"));

        endMarker = mAMap.addMarker(new MarkerOptions()
                .position(endPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_point))
                .title("终点"));
    }

    @Override
    public void addToMap() {
        initStyle();
        try {
            //补全轨迹
            List<LatLonPoint> polyline = walkPath.getSteps().get(0).getPolyline();
            if (polyline != null && !polyline.isEmpty()) {
                LatLonPoint anchorPoint = polyline.get(0);
                LatLonPoint latLonPoint = origin;
                // When the first step does not begin at the origin, a two-point step from origin
                // to anchor is inserted at index 0 of the path's own step list. The gap is then
                // drawn and included in the bounds; for example, steps [A…] with origin O become
                // [O,A],[A…]. A later addToMap finds the list starting at the origin and inserts
                // nothing.
                if (!anchorPoint.equals(latLonPoint)) {
                    WalkStep walkStep = new WalkStep();
                    ArrayList<LatLonPoint> points = new ArrayList<>();
                    points.add(latLonPoint);
                    points.add(anchorPoint);
                    walkStep.setPolyline(points);
                    walkPath.getSteps().add(0, walkStep);
                }
            }
            List<WalkStep> walkSteps = walkPath.getSteps();
            for (int i = 0; i < walkSteps.size(); i++) {
                WalkStep step = walkSteps.get(i);
                LatLng stepStart = toLatLng(step.getPolyline().get(0));
                LatLng stepEnd;
                // Every step contributes its whole polyline. The first step also gets a leading
                // segment from startPoint, and the last step a trailing segment to endPoint. With
                // a single step only the else branch runs, so no leading segment is added.
                if (i < walkSteps.size() - 1) {
                    if (i == 0) {
                        addSegment(startPoint, stepStart);
                    }
                    addStepPolyline(step);
                } else {
                    stepEnd = toLatLng(lastPoint(step));
                    addStepPolyline(step);
                    addSegment(stepEnd, endPoint);
                }
            }
            // All pieces go into one PolylineOptions, so the route is added as a single polyline.
            drawPolyline();
            addStartAndEndMarker();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    protected LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));
        List<WalkStep> walkRouteNodeList = walkPath.getSteps();
        // With no steps, the bounds span just the two endpoints.
        if (walkRouteNodeList == null || walkRouteNodeList.isEmpty()) {
            return b.build();
        }
        for (WalkStep step : walkRouteNodeList) {
            for (LatLonPoint routeNode : step.getPolyline()) {
                b.include(new LatLng(routeNode.getLatitude(), routeNode.getLongitude()));
            }
        }
        return b.build();
    }

    @Override
    protected BitmapDescriptor getStartBitmapDescriptor() {
        // Decodes the resource anew on every call.
        Bitmap src = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_center_search);
        return BitmapDescriptorFactory.fromBitmap(src);
    }

    @Override
    public void zoomToSpan() {
        // Does nothing until the overlay has a start point and a map; errors from building bounds
        // or moving the camera are printed and ignored.
        if (startPoint != null) {
            if (mAMap != null) {
                try {
                    LatLngBounds bounds = getLatLngBounds();
                    // routeMode 决定哪一侧留出较大的边距
                    if (routeMode == 1) {
                        mAMap.animateCamera(
                                CameraUpdateFactory
                                        .newLatLngBoundsRect(bounds,200, 200,
                                                200, com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(800))
                                , 1000, null);
                    } else if (routeMode == 2) {
                        mAMap.animateCamera(
                                CameraUpdateFactory
                                        .newLatLngBoundsRect(bounds, 200, 200,
                                        com.zhy.autolayout.utils.AutoUtils.getPercentHeightSize(800), 200)
                                , 1000, null);
                    } else {
                        mAMap.animateCamera(
                                CameraUpdateFactory
                                        .newLatLngBoundsRect(bounds, 200, 200,
                                        200, 200)
                                , 1000, null);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }
}
