package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.OrderResult;

/**
 * Filter that passes any non-null OrderResult.
 */
final class BikeProfileFilter implements rx.b.f {
    private static final BikeProfileFilter instance = new BikeProfileFilter();

    private BikeProfileFilter() {
    }

    public static rx.b.f getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return BikeProfileViewModel.hasBikeProfile((OrderResult) o);
    }
}
