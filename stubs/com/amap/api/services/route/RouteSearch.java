// Stand-in for AMap's RouteSearch: a walk route is the straight line from start to target (no road network).
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;
import java.util.Arrays;

public class RouteSearch {
    public static final int WalkDefault = 0;
    // Walking speed in m/s: duration = ceil(distance / WALK_SPEED) seconds.
    private static final double WALK_SPEED = 1.2;

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
        PlaceList.post(() -> {
            LatLonPoint from = query.getFromAndTo().getFrom(), to = query.getFromAndTo().getTo();
            float distance = AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()),
                    new LatLng(to.getLatitude(), to.getLongitude()));
            // AMap's walk route follows streets over many steps. The path here has a single step,
            // whose polyline is just the start and target points.
            WalkStep step = new WalkStep();
            step.setPolyline(new ArrayList<>(Arrays.asList(from, to)));
            WalkPath path = new WalkPath(distance, (long) Math.ceil(distance / WALK_SPEED), step);
            if (listener != null)
                listener.onWalkRouteSearched(new WalkRouteResult(from, to, path), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        /**
         * Unlike AMap's WalkRouteQuery, which keeps the mode, this stub ignores it.
         */
        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }
}
