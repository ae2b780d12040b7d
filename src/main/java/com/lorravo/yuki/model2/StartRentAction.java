/*
 * A stateless singleton action that casts each emitted item to OrderResult and starts the rental
 * through BikeProfileViewModel.startRent.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.OrderResult;

final class StartRentAction implements rx.functions.Action1 {
    private static final StartRentAction instance = new StartRentAction();

    private StartRentAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        BikeProfileViewModel.startRent((OrderResult) o);
    }
}
