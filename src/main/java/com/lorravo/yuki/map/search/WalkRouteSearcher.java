/*
 * Runs an AMap walking-route search between two coordinates and delivers the result through an
 * RxJava Observable. walkRoute defers to WalkRouteAction, which calls requestWalkRoute once per
 * subscriber. That method registers a listener that acts only on walk results, then starts the
 * default walking query asynchronously.
 */
package com.lorravo.yuki.map.search;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import rx.Observable;
import rx.Subscriber;

public class WalkRouteSearcher {

    /**
     * 根据起点终点搜索步行路线
     */
    public static Observable<WalkRouteResult> walkRoute(Context context, LatLng origin, LatLng end) {
        return Observable.create(WalkRouteAction.create(context, origin, end));
    }

    static void requestWalkRoute(Context context, LatLng origin, LatLng end, final Subscriber subscriber) {
        //坐标与坐标之间的路径规划
        final RouteSearch.OnRouteSearchListener[] listener = {null};
        // Only onWalkRouteSearched acts; the bus, drive and ride callbacks stay empty because only
        // a walk query is issued here.
        listener[0] = new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult result, int rCode) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int rCode) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
                // Emits the result for rCode 1000 while subscribed; other codes produce no event.
                // onCompleted is never sent, so each callback yields at most one item.
                if (!subscriber.isUnsubscribed() && rCode == 1000) {
                    subscriber.onNext(result);
                }
                // After unsubscribe, the listener's own slot is set to null.
                if (subscriber.isUnsubscribed()) {
                    listener[0] = null;
                    return;
                }
            }

            @Override
            public void onRideRouteSearched(RideRouteResult result, int rCode) {

            }
        };
        RouteSearch routeSearch = new RouteSearch(context);
        //出发点与目的地
        LatLonPoint from = new LatLonPoint(origin.latitude, origin.longitude);
        LatLonPoint to = new LatLonPoint(end.latitude, end.longitude);
        //设置搜索起始点、目的地
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(from, to);
        //调用路径规划接口，根据输入的条件进行路径规划
        routeSearch.setRouteSearchListener(listener[0]);
        // Returns at once; the reply arrives later in onWalkRouteSearched on the listener set
        // above.
        routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(fromAndTo, RouteSearch.WalkDefault));
    }
}
