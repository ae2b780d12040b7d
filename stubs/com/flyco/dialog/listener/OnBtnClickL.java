// Replacement for FlycoDialog's button listener.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
