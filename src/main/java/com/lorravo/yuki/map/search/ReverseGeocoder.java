/*
 * Turns a map coordinate into an address by running AMap's asynchronous reverse-geocode search
 * behind an RxJava Observable. reverseGeocode defers to ReverseGeocodeAction, which calls
 * searchAddress for each subscriber. searchAddress registers a listener, checks connectivity, then
 * issues a query with a 1000 m radius. The listener logs every reply and emits the result only
 * when it carries a formatted address.
 */
package com.lorravo.yuki.map.search;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.lorravo.yuki.base.util.netstate.NetStateChecker;
import com.lorravo.yuki.util.LogUtil;

import java.net.ConnectException;

import rx.Observable;
import rx.Subscriber;

public class ReverseGeocoder {
    /**
     * 根据经纬坐标点搜索地址
     */
    public static Observable<RegeocodeResult> reverseGeocode(Context context, LatLng latLng) {
        return Observable.create(ReverseGeocodeAction.create(context, latLng));
    }

    static void searchAddress(Context context, LatLng point, final Subscriber subscriber) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        // Holds the listener, so its own callback can set the slot to null after unsubscribe.
        final GeocodeSearch.OnGeocodeSearchListener[] listener = {null};
        listener[0] = new GeocodeSearch.OnGeocodeSearchListener() {

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Logs the formatted address, or null, then a dash and the code; for example, no
                // result with rCode 1000 logs "null-1000".
                LogUtil.log((result != null && result.getRegeocodeAddress() != null
                        ? result.getRegeocodeAddress().getFormatAddress() : null) + "-" + rCode);
                // After unsubscribe the slot is cleared and nothing is emitted. Otherwise a result
                // is passed on only with the success code and a non-null formatted address, and
                // onCompleted is never sent.
                if (subscriber.isUnsubscribed()) {
                    listener[0] = null;
                    return;
                } else if (rCode == AMapException.CODE_AMAP_SUCCESS &&
                        result != null &&
                        result.getRegeocodeAddress() != null &&
                        result.getRegeocodeAddress().getFormatAddress() != null) {
                    subscriber.onNext(result);
                }
            }
        };

        // Without a connection, the subscriber receives a ConnectException through onError.
        if (!NetStateChecker.isConnected(context)) {
            LogUtil.log("net work err");
            subscriber.onError(new ConnectException("network err"));
        }
        geocoderSearch.setOnGeocodeSearchListener(listener[0]);
        // 第一个参数表示一个Latlng(经纬度)，第二个参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        float radius = 1000;
        // The LatLng is copied field by field into a LatLonPoint, the point type the search API
        // takes.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(point.latitude, point.longitude), radius, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(regeocodeQuery);
    }
}
