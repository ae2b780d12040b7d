package com.lorravo.yuki.model2;

import com.lorravo.yuki.model.OrderResult;

/**
 * Filter that passes any non-null OrderResult.
 */
final class BikeProfileFilter implements rx.functions.Func1 {
    private static final BikeProfileFilter instance = new BikeProfileFilter();

    private BikeProfileFilter() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return BikeProfileViewModel.hasBikeProfile((OrderResult) o);
    }
}
