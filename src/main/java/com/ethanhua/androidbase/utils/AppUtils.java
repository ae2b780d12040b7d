/*
 * Reads package data for the running app and checks whether another package can be launched.
 * getAppInfo looks up the app's own PackageInfo. buildAppInfo then copies its label, icon, source
 * path, version and system flag into an AppInfo value object.
 */
package com.ethanhua.androidbase.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * @description 应用相关
 */
public class AppUtils {

    /**
     * Plain holder for the copied package data; the constructor fills each field through its
     * setter.
     */
    public static class AppInfo {
        private String appName;
        private Drawable icon;
        private String packageName;
        private String sourceDir;
        private String versionName;
        private int versionCode;
        private boolean systemApp;
        private boolean preinstalled;

        public AppInfo(String appName, Drawable icon, String packageName, String sourceDir,
                       String versionName, int versionCode, boolean systemApp, boolean preinstalled) {
            setAppName(appName);
            setIcon(icon);
            setPackageName(packageName);
            setSourceDir(sourceDir);
            setVersionName(versionName);
            setVersionCode(versionCode);
            setSystemApp(systemApp);
            setPreinstalled(preinstalled);
        }

        /**
         * @return 当前应用的版本名称
         */
        public String getVersionName() {
            return versionName;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setIcon(Drawable icon) {
            this.icon = icon;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setSystemApp(boolean systemApp) {
            this.systemApp = systemApp;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPreinstalled(boolean preinstalled) {
            this.preinstalled = preinstalled;
        }

        public void setSourceDir(String sourceDir) {
            this.sourceDir = sourceDir;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }

    public static AppInfo getAppInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Uses the application context's package name, so the result describes this app
            // whichever context is passed. Flags 0 request no extra sections such as activities or
            // permissions.
            packageInfo = pm.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A failed lookup is only logged, so callers get null and must check for it.
        if (packageInfo == null) {
            return null;
        }
        return buildAppInfo(pm, packageInfo);
    }

    private static AppInfo buildAppInfo(PackageManager pm, PackageInfo packageInfo) {
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        String appname = applicationInfo.loadLabel(pm).toString();
        Drawable icon = applicationInfo.loadIcon(pm);
        String packageName = packageInfo.packageName;
        String sourceDir = applicationInfo.sourceDir;
        String versionName = packageInfo.versionName;
        int versionCode = packageInfo.versionCode;
        // Both booleans come from the FLAG_SYSTEM bit and are always opposite. When flags have
        // that bit set, the masked value equals FLAG_SYSTEM, which makes isSystemApp true and
        // isUserApp false.
        boolean isUserApp = ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM);
        boolean isSystemApp = ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM);

        return new AppInfo(appname, icon, packageName, sourceDir, versionName, versionCode, isUserApp, isSystemApp);
    }

    /**
     * 判断应用是否安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // True only when the package manager has a launch intent for the package, so an installed
        // package with no launcher entry reports false.
        return getLaunchIntent(context, packageName) != null;
    }

    private static Intent getLaunchIntent(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }
}
