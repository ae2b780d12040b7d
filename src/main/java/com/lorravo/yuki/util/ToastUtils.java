/*
 * Shows long-duration toasts through the application context, so callers need no activity. One
 * method keeps the default position and the other centers the toast with zero offsets.
 */
package com.lorravo.yuki.util;

import android.view.Gravity;
import android.widget.Toast;

import com.lorravo.yuki.YukiApplicationLike;

public class ToastUtils {

    /**
     * 在底部弹出toast
     */
    public static void showToast(String info) {
        Toast toast = Toast.makeText(YukiApplicationLike.getInstance().getApplication(),
                info, Toast.LENGTH_LONG);
        toast.show();
    }


    /**
     * 在中间弹出toast
     */
    public static void showCenteredToast(String info) {
        Toast toast = Toast.makeText(YukiApplicationLike.getInstance().getApplication(),
                info, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
