/*
 * A subscriber action bound to one RentOrderViewModel. Each emitted item is cast to OrderResult
 * and passed to that owner's bindOrder; create makes a fresh instance for each owner.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.OrderResult;

final class RentOrderConsumer implements rx.functions.Action1 {
    private final RentOrderViewModel owner;

    private RentOrderConsumer(RentOrderViewModel owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(RentOrderViewModel owner) {
        return new RentOrderConsumer(owner);
    }

    @Override
    public void call(Object o) {
        owner.bindOrder((OrderResult) o);
    }
}
