/*
 * Shows a builder's content in a borderless Dialog with a transparent background, placed at the
 * top centre of the screen and, when a target view is given, just below it. show() builds a new
 * Dialog from the builder's fields every time and keeps it so dismiss() can close it; the content
 * gets this object so its own buttons can close the dialog. autoDismiss has to be set before
 * show() to take effect.
 */
package com.lorravo.yuki.widget.popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

public class OverlayDialog {
    private final OverlayDialogBuilder builder;
    private boolean autoDismiss = true;
    private Dialog dialog;

    /**
     * Package-private, so instances come from OverlayDialogBuilder.create(); the builder's fields
     * are read at show() time, so later builder changes apply to the next show.
     */
    OverlayDialog(OverlayDialogBuilder builder) {
        this.builder = builder;
    }

    /**
     * true lets a touch outside the content dismiss the dialog.
     */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void show(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The builder must have content added before show(), or this call fails.
        View view = builder.content.createView(activity.getLayoutInflater(), this);
        // Passing the view's own layout params keeps the size it was inflated with instead of a
        // default.
        dialog.setContentView(view, view.getLayoutParams());
        dialog.setCanceledOnTouchOutside(autoDismiss);
        if (builder.listener != null) {
            dialog.setOnShowListener(d -> builder.listener.onShown());
            dialog.setOnDismissListener(d -> builder.listener.onDismiss());
        }

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Maps 0-255 onto the 0-1 dim amount: 128 gives about 0.5, and an unset alpha of 0 leaves
        // the screen behind undimmed.
        window.setDimAmount(builder.alpha / 255f);
        if (builder.outsideTouchable) {
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        // Placed just below the target view.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        if (builder.targetView != null) {
            int[] location = new int[2];
            builder.targetView.getLocationOnScreen(location);
            Rect frame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // Converts the target's screen y into a y measured from the top of the visible frame,
            // then adds its height and the margin: a target at 300 px under a 60 px status bar,
            // 100 px tall, margin 10, gives y = 300 - 60 + 100 + 10 = 350.
            params.y = location[1] - frame.top + builder.targetView.getHeight() + builder.margin;
        }
        window.setAttributes(params);

        if (builder.enterAnimation != 0) {
            // The animation is started on the view before the dialog shows, so it runs as the view
            // is first drawn.
            view.startAnimation(AnimationUtils.loadAnimation(activity, builder.enterAnimation));
        }
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before show() or when the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
