/*
 * Adapts an input-tips request to RxJava's OnSubscribe: each subscription passes the stored
 * context and query, with that subscriber, to PlaceSearcher.requestInputTips, so every subscribe
 * starts a fresh request.
 */
package com.lorravo.yuki.map.search;

import android.content.Context;

import rx.Observable;
import rx.Subscriber;

final class InputTipsAction implements Observable.OnSubscribe {
    private final String query;
    private final Context context;

    private InputTipsAction(Context context, String query) {
        this.context = context;
        this.query = query;
    }

    public static Observable.OnSubscribe create(Context context, String query) {
        return new InputTipsAction(context,query);
    }

    @Override
    public void call(Object o) {
        PlaceSearcher.requestInputTips(context, query, (Subscriber) o);
    }
}
