package com.lorravo.yuki.fragment;

import rx.functions.Action1;

/**
 * Stateless shared action; each emitted value must be a Boolean, or the cast throws.
 */
final class ScanStaticResultAction implements Action1 {
    private static final ScanStaticResultAction INSTANCE = new ScanStaticResultAction();

    private ScanStaticResultAction() {
    }

    public static Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        ScanFragment.onCameraPermissionResult((Boolean) value);
    }
}
