// Replacement for UpdatePlugin's update check: GETs the configured URL on a background thread
// (OkHttp, 10 s timeouts), parses the body with the configured parser and compares the
// versionCode with the installed one. The configured UpdateCheckCB (null allowed) is called on
// the main thread. On an update a plain AlertDialog offers it; "立即更新" hands the update URL to
// the system (ACTION_VIEW), download and install are the host's job.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.lzh.framework.updatepluginlib.callback.UpdateCheckCB;
import org.lzh.framework.updatepluginlib.model.Update;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateBuilder {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    public void check(final Activity activity) {
        final UpdateConfig config = UpdateConfig.getConfig();
        final UpdateCheckCB cb = config.checkCB;
        new Thread(() -> {
            try {
                OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS).build();
                Response response = client.newCall(new Request.Builder().url(config.url).build()).execute();
                if (!response.isSuccessful()) {
                    final int code = response.code();
                    final String message = response.message();
                    response.close();
                    onMain(() -> cb.onCheckError(code, message), cb);
                    return;
                }
                final Update update = config.jsonParser.parse(response.body().string());
                int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                // onCheckIgnore is never called here; UpdatePlugin calls it for a version the user
                // chose to ignore.
                if (update.getVersionCode() > installed) {
                    mainHandler.post(() -> showUpdate(activity, update, cb));
                } else {
                    onMain(() -> cb.noUpdate(), cb);
                }
            } catch (final Exception e) {
                onMain(() -> cb.onCheckError(-1, e.getMessage()), cb);
            }
        }).start();
    }

    private void onMain(Runnable call, UpdateCheckCB cb) {
        if (cb != null) {
            mainHandler.post(call);
        }
    }

    private static void showUpdate(final Activity activity, final Update update, final UpdateCheckCB cb) {
        if (cb != null) {
            cb.hasUpdate(update);
        }
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("你有新版本需要更新")
                .setMessage(update.getUpdateContent())
                .setPositiveButton("立即更新", (dialog, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(update.getUpdateUrl()))))
                .setNegativeButton("以后再说", (dialog, which) -> {
                    if (cb != null) {
                        cb.onUserCancel();
                    }
                })
                .show();
    }
}
