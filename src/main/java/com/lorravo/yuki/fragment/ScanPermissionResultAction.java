/*
 * An RxJava Action1 that casts each emitted value to Boolean and passes it to the static
 * ScanFragment.onCameraPermissionResult; it has no state, so one instance is shared.
 */
package com.lorravo.yuki.fragment;

import rx.functions.Action1;

final class ScanPermissionResultAction implements Action1 {
    private static final ScanPermissionResultAction INSTANCE = new ScanPermissionResultAction();

    private ScanPermissionResultAction() {
    }

    public static Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        ScanFragment.onCameraPermissionResult((Boolean) value);
    }
}
