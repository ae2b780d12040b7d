/*
 * OnSubscribe that runs PlaceSearcher.requestPoi on each subscription, with the stored keyword,
 * city and context and the cast subscriber. Every subscriber therefore triggers its own
 * single-result POI search, and city is used as requestPoi's cityCode.
 */
package com.lorravo.yuki.map.search;

import android.content.Context;

import rx.Observable;
import rx.Subscriber;

final class PoiSearchAction implements Observable.OnSubscribe {
    private final String keyword;
    private final String city;
    private final Context context;

    private PoiSearchAction(String keyword, String city, Context context) {
        this.keyword = keyword;
        this.city = city;
        this.context = context;
    }

    public static Observable.OnSubscribe create(String keyword, String city, Context context) {
        return new PoiSearchAction(keyword, city, context);
    }

    @Override
    public void call(Object o) {
        PlaceSearcher.requestPoi(keyword, city, context, (Subscriber) o);
    }
}
