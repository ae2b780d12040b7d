/*
 * Deferred reverse-geocode request: it holds a context and a coordinate, and for each subscriber
 * calls ReverseGeocoder.searchAddress, which starts the lookup and feeds results to that
 * subscriber.
 */
package com.lorravo.yuki.map.search;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

import rx.Observable;
import rx.Subscriber;

final class ReverseGeocodeAction implements Observable.OnSubscribe {
    private final Context context;
    private final LatLng location;

    private ReverseGeocodeAction(Context context, LatLng latLng) {
        this.context = context;
        this.location = latLng;
    }

    public static Observable.OnSubscribe create(Context context, LatLng latLng) {
        return new ReverseGeocodeAction(context, latLng);
    }

    @Override
    public void call(Object o) {
        ReverseGeocoder.searchAddress(context, location, (Subscriber) o);
    }
}
