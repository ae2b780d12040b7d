/*
 * Stateless singleton predicate that casts each item to String and returns the result of the
 * static MapPresenter.isBikeRentEvent, for use in an RxJava filter.
 */
package com.lorravo.yuki.model2;

final class BikeRentEventFilter implements rx.functions.Func1 {

    private static final BikeRentEventFilter INSTANCE = new BikeRentEventFilter();

    private BikeRentEventFilter() {
    }

    public static rx.functions.Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object p1) {
        return MapPresenter.isBikeRentEvent(((String) p1));
    }

}
