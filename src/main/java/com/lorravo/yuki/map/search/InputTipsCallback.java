/*
 * Bridges the AMap input-tips listener back to an RxJava subscriber. It keeps the subscriber and
 * the one-slot listener array built in PlaceSearcher.requestInputTips, and hands each reply to
 * PlaceSearcher.deliverInputTips.
 */
package com.lorravo.yuki.map.search;

import com.amap.api.services.help.Inputtips;

import java.util.List;

import rx.Subscriber;

final class InputTipsCallback implements Inputtips.InputtipsListener {
    private final Subscriber callback;
    /**
     * The same array whose slot holds this callback; deliverInputTips empties that slot once the
     * subscriber has unsubscribed.
     */
    private final Inputtips.InputtipsListener[] listeners;

    private InputTipsCallback(Subscriber subscriber, Inputtips.InputtipsListener[] listeners) {
        this.callback = subscriber;
        this.listeners = listeners;
    }

    public static Inputtips.InputtipsListener create(Subscriber subscriber, Inputtips.InputtipsListener[] listener) {
        return new InputTipsCallback(subscriber, listener);
    }

    @Override
    public void onGetInputtips(List tipList, int rCode) {
        PlaceSearcher.deliverInputTips(callback, listeners, tipList, rCode);
    }
}
