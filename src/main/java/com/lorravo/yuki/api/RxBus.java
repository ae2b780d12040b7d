/*
 * Process-wide event bus: post pushes an event into one serialized PublishSubject, and
 * observeEvent hands out a stream filtered to one class. Subscribers receive only events posted
 * after they subscribe.
 */
package com.lorravo.yuki.api;

import rx.Observable;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    private static final RxBus instance = new RxBus();

    private final Subject subject = new SerializedSubject<>(rx.subjects.PublishSubject.create());

    public static RxBus getInstance() {
        return instance;
    }

    private RxBus() {
    }

    public <T> Observable<T> observeEvent(final Class<T> eventType) {
        // eventType is handed to the subject's ofType call.
        return subject.ofType(eventType);
    }

    public void post(Object event) {
        subject.onNext(event);
    }
}
