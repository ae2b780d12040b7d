package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.OrderResult;

/**
 * Forwards each filtered OrderResult to its owner's bindOrder.
 */
final class RentOrderConsumer implements rx.b.b_2 {
    private final RentOrderViewModel owner;

    private RentOrderConsumer(RentOrderViewModel owner) {
        this.owner = owner;
    }

    public static rx.b.b_2 create(RentOrderViewModel owner) {
        return new RentOrderConsumer(owner);
    }

    @Override
    public void call(Object o) {
        owner.bindOrder((OrderResult) o);
    }
}
