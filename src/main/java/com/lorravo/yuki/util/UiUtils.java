/*
 * Prepares the status bar for content drawn beneath it, on 5.0 and above only. Colouring the bar
 * also resets the icon style, and every style change rewrites the decor view's whole system UI
 * visibility rather than adding to it, so the last call wins.
 */
package com.lorravo.yuki.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class UiUtils {
    /**
     * 默认标题栏样式：状态栏透明，白色图标
     */
    public static final int DEFAULT_STYLE = 0;
    /**
     * 侧滑菜单打开时的状态栏颜色
     */
    public static final int STATUS_BAR_DARK = 0x33000000;

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5.0, so 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 内容延伸到状态栏下面，状态栏使用给定颜色和白色图标（5.0 以上）
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent-status flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // set, or the window does not paint the colour given next.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            // This restores white icons, so a light style applied earlier is lost whenever the
            // colour is set again.
            setStatusBarStyle(activity, DEFAULT_STYLE);
        }
    }

    /**
     * 透明状态栏（地图、登录）
     */
    public static void resetStatusBar(Activity activity) {
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    /**
     * 白色标题栏：灰色图标（6.0 以上）
     */
    public static void applyStatusBar(Activity activity) {
        setStatusBarStyle(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * style 为附加的 systemUiVisibility 标志，DEFAULT_STYLE 即白色图标
     */
    public static void setStatusBarStyle(Activity activity, int style) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The layout flags are always included, so content keeps extending under the bar
            // whatever style is passed.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | style);
        }
    }
}
