/*
 * Application delegate, loaded through YukiApplication, that sets up the process. Patch loading
 * starts as soon as the base context is attached. In onCreate, init publishes the static instance
 * and then sets up crash reporting, the Picasso singleton with a disk cache, the version-update
 * check, the theme color and a network listener. The listener shows a toast on disconnect and
 * posts an RxBus event on reconnect. server() supplies the base URL used by the update check.
 */
package com.lorravo.yuki;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.lorravo.yuki.api.CachingDownloader;
import com.lorravo.yuki.api.RxBus;
import com.lorravo.yuki.base.util.netstate.NetStateChecker;
import com.lorravo.yuki.base.util.netstate.NetworkStateListener;
import com.lorravo.yuki.base.util.netstate.NetworkStateReceiver;
import com.lorravo.yuki.util.AppVersion;
import com.lorravo.yuki.util.LogUtil;
import com.lorravo.yuki.util.ToastUtils;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.tordavex.sdk.TordaVex;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class YukiApplicationLike extends DefaultApplicationLike {

    public YukiApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    /**
     * Null until onCreate runs init, so getInstance callers such as AccountManager and KeyBuilder
     * must not run before that.
     */
    private static YukiApplicationLike instance;

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // Runs in onBaseContextAttached, before onCreate, so patch setup precedes all other app
        // initialization.
        initTinker();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {
        // Set first, so later steps and anything they trigger can already reach getInstance().
        instance = this;
        CrashReport.initCrashReport(getApplication(), "YOUR_BUGLY_APP_ID", false);
        initPicasso();
        initVersionUpdateManager();
        ui.style.theme.ThemeConfig.color = "#aa00a4ad";
        debugInit();
        registerNetWorkStateListener();
    }

    public static YukiApplicationLike getInstance() {
        return instance;
    }

    /**
     * The server's base URL, read by both Retrofit builders and the update check; tests point the
     * system property "yuki.server" at the local server.
     */
    public static String server() {
        // The default ends with a slash because callers append relative paths directly, for
        // example server() + "yuki.apk".
        return System.getProperty("yuki.server", "https://server.example/yuki/");
    }

    private void debugInit() {
    }

    private void initPicasso() {
        // The cache lives under the app's cache directory with a limit of 10 * 1024 * 1024 =
        // 10485760 bytes.
        final File cacheFile = new File(getApplication().getCacheDir(), "picasso_okhttp3_cache");
        // This must run before anything obtains the default Picasso instance, because Picasso
        // refuses to replace an existing singleton.
        Picasso.setSingletonInstance(new Picasso.Builder(getApplication())
                .downloader(new CachingDownloader(cacheFile, 10 * 1024 * 1024L))
                .build());
    }

    private void initTinker() {
        TordaVex.init(this)
                .reflectPatchLibrary()
                .setPatchRollbackOnScreenOff(true)
                .setPatchRestartOnSrceenOff(true)
                .fetchPatchUpdate(true);
    }


    private void initVersionUpdateManager() {
        org.lzh.framework.updatepluginlib.UpdateConfig.getConfig().url(server() + "configuration/version/android")
                .jsonParser(new org.lzh.framework.updatepluginlib.model.UpdateParser() {
                    @Override
                    public org.lzh.framework.updatepluginlib.model.Update parse(String s) {
                        LogUtil.log("返回结果为" + s);
                        // The Update is built from the raw response. The fields below are fixed
                        // for every check: the current time, the APK at server() + "yuki.apk",
                        // empty content, and neither forced nor ignorable.
                        org.lzh.framework.updatepluginlib.model.Update updateInfo = new org.lzh.framework.updatepluginlib.model.Update(s);
                        //初始化时间
                        updateInfo.setUpdateTime(System.currentTimeMillis());
                        updateInfo.setUpdateUrl(server() + "yuki.apk");
                        updateInfo.setUpdateContent("");
                        updateInfo.setForced(false);
                        updateInfo.setIgnore(false);
                        //解析String的数据
                        try {
                            JSONObject object = new JSONObject(s);
                            LogUtil.log(object.optBoolean("ok") + "-" + object.optJSONObject("data"));
                            // The server's version is used only when data is present and ok is
                            // true. For example, {"ok":true,"data":{"version":12}} gives version
                            // code 12 and an empty name.
                            if (!object.isNull("data") && object.getBoolean("ok")) {
                                int version = object.getJSONObject("data").getInt("version");
                                LogUtil.log("最新版本为：" + version);
                                updateInfo.setVersionCode(version);
                                updateInfo.setVersionName("");
                            } else {
                                // Otherwise the installed version code and name are reported, so
                                // they match the app itself.
                                updateInfo.setVersionCode(AppVersion.getVersionCode());
                                updateInfo.setVersionName(AppVersion.getVersionName());
                            }
                        } catch (JSONException e) {
                            // A malformed body, or data without an int version, lands here; the
                            // Update is still returned, without a version code set by this parser.
                            e.printStackTrace();
                        }
                        return updateInfo;
                    }
                });
    }


    private void registerNetWorkStateListener() {
        NetworkStateReceiver.addListener(new NetworkStateListener() {

            @Override
            public void onDisconnected() {
                super.onDisconnected();
                // The message shown centered on disconnect reads "network connection lost".
                ToastUtils.showCenteredToast("网络连接断开");

            }

            @Override
            public void onConnected(NetStateChecker.ConnectedNetwork networkInfo) {
                super.onConnected(networkInfo);
                // Subscribers to this event can react to the network coming back.
                RxBus.getInstance().post("rx_event_network_connect");

            }
        });
    }
}
