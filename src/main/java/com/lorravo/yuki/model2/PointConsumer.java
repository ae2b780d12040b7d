/*
 * A subscriber action bound to one PointViewModel. Each emitted item is cast to PointResult and
 * passed to that owner's bindPoint, so create makes a new instance for each owner.
 */
package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.PointResult;

final class PointConsumer implements rx.functions.Action1 {
    private final PointViewModel owner;

    private PointConsumer(PointViewModel owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(PointViewModel owner) {
        return new PointConsumer(owner);
    }

    @Override
    public void call(Object o) {
        owner.bindPoint((PointResult) o);
    }
}
