/*
 * OnSubscribe that holds a context and start and end coordinates. Each subscription calls
 * WalkRouteSearcher.requestWalkRoute with them and the subscriber, so the walking-route search
 * starts only on subscribe and runs again for every subscriber.
 */
package com.lorravo.yuki.map.search;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

import rx.Observable;
import rx.Subscriber;

final class WalkRouteAction implements Observable.OnSubscribe {
    private final Context context;
    private final LatLng start;
    private final LatLng end;

    private WalkRouteAction(Context context, LatLng start, LatLng end) {
        this.context = context;
        this.start = start;
        this.end = end;
    }

    public static Observable.OnSubscribe create(Context context, LatLng start, LatLng end) {
        return new WalkRouteAction(context,start,end);
    }

    @Override
    public void call(Object o) {
        WalkRouteSearcher.requestWalkRoute(context, start, end, (Subscriber) o);
    }
}
