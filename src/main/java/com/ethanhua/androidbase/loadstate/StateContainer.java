package com.ethanhua.androidbase.loadstate;

import android.view.View;

/**
 * 将对应状态的 view 显示在原始 view 的位置
 */
public interface StateContainer {
    /**
     * Inflates without a parent, so the view can be swapped in later.
     */
    View inflateLayout(int resId);

    void restoreOriginal();

    /**
     * Shows v in the original view's slot.
     */
    void showView(View v);
}
