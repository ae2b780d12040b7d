/*
 * Turns connectivity broadcasts into an Observable of booleans. Subscribing registers a receiver
 * for CONNECTIVITY_ACTION, and each broadcast emits whether an active network is connected.
 * Unsubscribing unregisters that receiver on the main thread, either directly or through a
 * one-shot worker from AndroidSchedulers.mainThread().
 */
package com.lorravo.yuki.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class NetworkStateObservable implements Observable.OnSubscribe {

    private final Context context;

    public NetworkStateObservable(Context context) {
        this.context = context;
    }

    /**
     * Returns false both when there is no active network and when the active one is not connected.
     */
    private Boolean isNetworkConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * 返回网络连接状态的 Observable
     */
    public static Observable<Boolean> observeNetworkState(Context context) {
        // Concurrent subscribers share one receiver.
        return Observable.create(new NetworkStateObservable(context)).share();
    }

    /** 返回一个 Subscription，取消订阅时在主线程执行 action */
    public static Subscription scheduleOnMainThread(Action0 action) {
        return rx.subscriptions.Subscriptions.create(() -> runOnMainThread(action));
    }

    private void unregisterReceiver(final BroadcastReceiver networkReceiver) {
        context.unregisterReceiver(networkReceiver);
    }

    public void startListening(final Subscriber<? super Boolean> subscriber) {
        final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The state is queried fresh from ConnectivityManager on each broadcast rather
                // than read from the intent.
                subscriber.onNext(isNetworkConnected());
            }
        };
        context.registerReceiver(networkReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Unregistering waits until unsubscription and runs on the main thread, whichever thread
        // unsubscribes.
        subscriber.add(scheduleOnMainThread(() -> unregisterReceiver(networkReceiver)));
    }

    static void runAndUnsubscribe(Action0 action, Scheduler.Worker worker) {
        action.call(); // Run immediately
        // The worker is released once its single action has run, so each off-thread unsubscribe
        // uses its own short-lived worker.
        worker.unsubscribe();
    }

    /** 在主线程执行 */
    static void runOnMainThread(Action0 action) {
        // 0. If already on the main thread run the action directly
        if (Looper.getMainLooper() == Looper.myLooper()) {
            action.call(); // Run immediately
            return;
        }
        // 1. If not on the main thread, set up a worker to perform the action
        // on the UI
        // thread
        final Scheduler.Worker worker = AndroidSchedulers.mainThread().createWorker();

        worker.schedule(() -> runAndUnsubscribe(action, worker));
    }

    @Override
    public void call(Object t) {
        // The raw OnSubscribe receives an Object, which is the subscriber that Observable.create
        // passes in, so the cast holds.
        startListening((Subscriber<? super Boolean>) t);
    }
}
