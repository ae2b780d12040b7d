// Replacement for the app's progress HUD (an SVProgressHUD-style static helper whose library is
// unknown) over Android dialogs: one HUD at a time, a new one replaces the old; loading shows a
// ProgressDialog until dismiss(), status messages (success, error, info) dismiss themselves after
// 1.5 s. With a context that is not an Activity a status message is a Toast; a null context is a
// no-op. Call it on the main thread.
package hud;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ProgressHud {
    private static final long STATUS_MILLIS = 1500;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Dialog current;

    public interface OnDismissListener {
        void onDismiss();
    }

    public static void showLoading(Context context, String message, boolean cancelable) {
        dismiss();
        if (!(context instanceof Activity)) {
            return;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        current = dialog;
        dialog.show();
    }

    public static void showError(Context context, String message) {
        showStatus(context, message, null);
    }

    public static void showSuccess(Context context, String message) {
        showStatus(context, message, null);
    }

    public static void showInfo(Context context, String message) {
        showStatus(context, message, null);
    }

    public static void showSuccess(Context context, String message, final OnDismissListener listener) {
        showStatus(context, message, listener);
    }

    public static void dismiss() {
        handler.removeCallbacksAndMessages(null);
        if (current != null) {
            Dialog dialog = current;
            current = null;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private static void showStatus(Context context, String message, final OnDismissListener listener) {
        dismiss();
        if (context == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            if (listener != null) {
                handler.postDelayed(listener::onDismiss, STATUS_MILLIS);
            }
            return;
        }
        Dialog dialog = new AlertDialog.Builder(context).setMessage(message).create();
        if (listener != null) {
            dialog.setOnDismissListener(d -> listener.onDismiss());
        }
        current = dialog;
        dialog.show();
        handler.postDelayed(ProgressHud::dismiss, STATUS_MILLIS);
    }
}
