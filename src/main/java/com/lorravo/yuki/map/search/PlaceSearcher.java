/*
 * Wraps two asynchronous AMap searches, input tips and POI lookup, as RxJava Observables. Each
 * public method creates an Observable whose OnSubscribe action calls back into requestInputTips or
 * requestPoi. That method starts the search, and the AMap listener later pushes results into the
 * subscriber. Both keep their listener in a one-element array, so the listener can reach its own
 * slot and set it to null once the subscriber has unsubscribed.
 */
package com.lorravo.yuki.map.search;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class PlaceSearcher {
    public static Observable<List<Tip>> searchInputTips(Context context, String query) {
        return Observable.create(InputTipsAction.create(context, query));
    }

    public static Observable<PoiItem> searchPoi(Context context, String keyword, String city) {
        return Observable.create(PoiSearchAction.create(keyword, city, context));

    }

    static void requestInputTips(Context context, String query, final Subscriber subscriber) {
        // The one-element array lets the callback built next receive a reference to the slot it
        // will occupy.
        final Inputtips.InputtipsListener[] listener = {null};
        listener[0] = InputTipsCallback.create(subscriber, listener);
        Inputtips inputtips = new Inputtips(context, new InputtipsQuery(query, null));
        inputtips.setInputtipsListener(listener[0]);
        inputtips.requestInputtipsAsyn();
    }

    static void requestPoi(String query, String cityCode, Context context, final Subscriber subscriber) {
        final PoiSearch.OnPoiSearchListener[] listener = {null};
        listener[0] = new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // An unsubscribed subscriber gets nothing; the listener slot is cleared instead.
                if (subscriber.isUnsubscribed()) {
                    listener[0] = null;
                } else if (rCode == 1000 && poiResult != null && poiResult.getPois() != null
                        && !poiResult.getPois().isEmpty()) {
                    //Use first result
                    PoiItem poiItem = poiResult.getPois().get(0);
                    subscriber.onNext(poiItem);
                }
                // With a result or without, the search ends here.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        };

        PoiSearch.Query searchQuery = new PoiSearch.Query(query, "", cityCode);
        // Only one item is requested, because the listener emits only the first POI.
        searchQuery.setPageSize(1);
        searchQuery.setPageNum(0);

        PoiSearch poiSearch = new PoiSearch(context, searchQuery);
        poiSearch.setOnPoiSearchListener(listener[0]);
        poiSearch.searchPOIAsyn();
    }

    static void deliverInputTips(Subscriber subscriber, Inputtips.InputtipsListener[] listener, List list, int rCode) {
        // Tips are emitted only for rCode 1000 and a live subscriber. Nothing here sends
        // onCompleted or onError, so each callback adds at most one list.
        if (!subscriber.isUnsubscribed() && rCode == 1000) {
            subscriber.onNext(list);
        }
        if (subscriber.isUnsubscribed()) {
            listener[0] = null;
        }
    }
}
