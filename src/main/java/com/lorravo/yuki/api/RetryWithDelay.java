/*
 * Retry policy for retryWhen-style hooks: it maps each error of the source to an Observable that
 * either waits or fails. Connection and unknown-host errors wait for the network to be reported as
 * connected, other IOExceptions wait a growing delay, and any other error is passed on as an
 * error.
 */
package com.lorravo.yuki.api;

import android.content.Context;

import com.lorravo.yuki.util.NetworkStateObservable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RetryWithDelay implements Func1 {
    private final long retryDelayMs;
    private long currentDelayMs;
    private final long maxDelayMs;
    private final Observable<Boolean> connectionState;

    public RetryWithDelay(Context context, final long retryDelayMs, final long maxDelayMs) {
        this.retryDelayMs = retryDelayMs;
        this.maxDelayMs = maxDelayMs;
        this.currentDelayMs = retryDelayMs;
        connectionState = networkStateObservable(context);

    }

    /**
     * distinctUntilChanged drops repeated states and the filter keeps only true, so this emits
     * each time connectivity changes to connected.
     */
    private Observable<Boolean> networkStateObservable(Context context) {
        return NetworkStateObservable.observeNetworkState(context)
                .distinctUntilChanged()
                .filter(PassThroughFunc.getInstance());
    }

    static Boolean passThrough(Boolean connectionState) {
        return connectionState;
    }

    public Observable<?> call(Observable<? extends Throwable> observable) {
        return observable.flatMap(new Func1() {
            public Observable<Boolean> call(Throwable throwable) {
                // This check must precede the IOException one, since both exceptions are
                // IOExceptions and would otherwise get the timed delay.
                if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
                    // Delay state is kept per instance and is never reset between retries. With
                    // retryDelayMs 1000 and maxDelayMs 5000, the delays run 2000, 3000, 4000,
                    // 5000, 5000…
                    return connectionState;
                } else if (throwable instanceof IOException) {
                    // grow the delay by retryDelayMs until it reaches maxDelayMs, then stay at maxDelayMs
                    currentDelayMs = Math.min(currentDelayMs + retryDelayMs, maxDelayMs);
                    // Emits a single false once the delay has passed, a timed signal rather than a
                    // network state.
                    return Observable.just(false).delay(currentDelayMs, TimeUnit.MILLISECONDS);
                } else return Observable.error(throwable);
            }

            @Override
            public Object call(Object throwable) {
                return call((Throwable) throwable);
            }
        });
    }

    @Override
    public Object call(Object observable) {
        return call((Observable) observable);
    }
}
