// Stand-in for the WeChat SDK (billing): the WeChat app is absent, so isWXAppInstalled() is false
// and sendReq only records the request and returns false; nothing is paid.
// Only a test's own call to setTestAnswer(true, errCode) switches it: sendReq then opens the app's
// <package>.wxapi.WXPayEntryActivity as WeChat does, and handleIntent hands that activity a
// BaseResp with the given errCode (0 paid, -1 error, -2 cancelled).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    private static boolean installed;
    private static int answerCode = -2;
    private static BaseResp pending;
    /** The last request passed to sendReq, for tests. */
    public static BaseReq lastReq;

    /** Test hook: pretend WeChat is installed and answers every payment with errCode. */
    public static void setTestAnswer(boolean wxInstalled, int errCode) {
        installed = wxInstalled;
        answerCode = errCode;
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public void unregisterApp() {
            }

            @Override
            public boolean isWXAppInstalled() {
                return installed;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                lastReq = req;
                if (!installed) {
                    return false;
                }
                pending = new BaseResp();
                pending.errCode = answerCode;
                String pkg = context.getPackageName();
                context.startActivity(new Intent().setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // The intent is ignored and the answer from the last sendReq is handed over once,
                // unlike the SDK, which reads the response from the intent's extras.
                BaseResp resp = pending;
                pending = null;
                if (resp == null) {
                    return false;
                }
                handler.onResp(resp);
                return true;
            }
        };
    }
}
