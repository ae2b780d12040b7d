package com.lorravo.yuki.model2;

/**
 * Stateless, so a single shared instance is reused. It delegates to the static
 * MapPresenter.isBikeRentEvent.
 */
final class StringKeyMapper implements rx.b.f {

    private static final StringKeyMapper INSTANCE = new StringKeyMapper();

    private StringKeyMapper() {
    }

    public static rx.b.f instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object p1) {
        return MapPresenter.isBikeRentEvent(((String) p1));
    }

}
