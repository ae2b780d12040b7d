/*
 * A stateless singleton action for the rental timer: it casts each tick to Long and calls
 * BikeProfileViewModel.onRentTimeout.
 */
package com.lorravo.yuki.model2;

final class RentTimeoutConsumer implements rx.functions.Action1 {
    private static final RentTimeoutConsumer instance = new RentTimeoutConsumer();

    private RentTimeoutConsumer() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        BikeProfileViewModel.onRentTimeout((Long) o);
    }
}
