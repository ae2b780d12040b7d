package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.OrderResult;

/**
 * Stateless singleton that starts a rent for each OrderResult it receives.
 */
final class BikeProfileConsumer implements rx.b.b_2 {
    private static final BikeProfileConsumer instance = new BikeProfileConsumer();

    private BikeProfileConsumer() {
    }

    public static rx.b.b_2 getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        BikeProfileViewModel.startRent((OrderResult) o);
    }
}
