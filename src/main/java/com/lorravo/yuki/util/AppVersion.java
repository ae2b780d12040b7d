/*
 * Reads the app's own package info through the application's PackageManager to report its version
 * code and version name. When the package lookup fails, the methods fall back to 0 and an empty
 * string.
 */
package com.lorravo.yuki.util;

import android.content.pm.PackageManager;

import com.lorravo.yuki.YukiApplicationLike;

public class AppVersion {
    public static int getVersionCode() {
        int versionCode = 0;
        try {
            // Flag 0 asks for no extra package details, because only the version fields are read.
            versionCode = YukiApplicationLike.getInstance().getApplication().getPackageManager().getPackageInfo(YukiApplicationLike.getInstance().getApplication().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    public static String getVersionName() {
        String versionName = "";
        try {
            versionName = YukiApplicationLike.getInstance().getApplication().getPackageManager().getPackageInfo(YukiApplicationLike.getInstance().getApplication().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

}
