/*
 * RxJava Action1 that casts each emitted value to Long and passes it to
 * RechargeViewModel.closePage, so a stream can close that page through one object.
 */
package com.lorravo.yuki.model2;

final class OwnerLongHandler implements rx.functions.Action1 {

    private final RechargeViewModel owner;

    private OwnerLongHandler(RechargeViewModel owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 create(RechargeViewModel owner) {
        return new OwnerLongHandler(owner);
    }

    @Override
    public void call(Object p1) {
        this.owner.closePage(((Long) p1));
    }

}
