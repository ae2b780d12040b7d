package com.lorravo.yuki.model2;

/**
 * Stateless shared error side-effect that logs the error message.
 */
final class ErrorLogAction2 implements rx.functions.Action1 {
    private static final ErrorLogAction2 INSTANCE = new ErrorLogAction2();

    private ErrorLogAction2() {
    }

    public static rx.functions.Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object arg) {
        MapPresenter.showError((Throwable) arg);
    }
}
