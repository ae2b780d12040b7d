/*
 * Opens a coordinate in an installed external map app. It tries two apps in a fixed order, found
 * by package name, and shows a toast when neither is installed. Each opener builds an app-specific
 * URI carrying the latitude and longitude and starts it as an activity. Any failure to start is
 * logged, not rethrown.
 */
package com.lorravo.yuki.map.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import com.ethanhua.androidbase.utils.AppUtils;
import com.lorravo.yuki.R;
import com.lorravo.yuki.util.LogUtil;
import com.lorravo.yuki.util.ToastUtils;

public class MapAppLauncher {

    /**
     * 使用第三方地图APP打开
     */
    public static void openInMapApp(LatLng latLng, Context context) {
        // The app checked by isBaiduMapInstalled is preferred; the other app is used only when the
        // first is absent.
        if (isBaiduMapInstalled(context)) {
            openInBaiduMapApp(latLng, context);
        } else if (isGaodeMapInstalled(context)) {
            openInGaodeMapApp(latLng, context);
        } else {
            ToastUtils.showToast(context.getString(R.string.nolocationapp));
        }
    }

    /**
     * 使用第三方地图APP打开
     */
    private static void openInGaodeMapApp(LatLng latLng, Context context) {
        String uri = "androidamap://viewReGeo?sourceApplication=com.lorravo.yuki&lat="
                + latLng.latitude + "&lon=" + latLng.longitude + "&dev=1";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Pinning the package stops the VIEW intent from resolving to any other handler of this
        // URI scheme.
        intent.setPackage("com.autonavi.minimap");
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.log(e.getMessage());
        }
    }

    private static void openInBaiduMapApp(LatLng latLng, Context context) {
        String uri = "intent://map/geocoder?"
                + "location=" + latLng.latitude + "," + latLng.longitude;
        // The coordinates are passed through unconverted and labelled with the gcj02 coordinate
        // type.
        uri += "&coord_type=" + "gcj02";
        uri += "&src=com.lorravo.yuki#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";

        try {
            // Intent.getIntent parses the intent: URI form and takes the scheme and package from
            // the #Intent;...;end suffix. A malformed string throws, and the catch below logs it.
            Intent intent = Intent.getIntent(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.log(e.getMessage());
        }
    }

    /**
     * 判断是否安装第三方高德地图APP
     *
     * @return 是否安装第三方地图APP
     */
    private static boolean isGaodeMapInstalled(Context context) {
        return AppUtils.isAppInstalled(context, "com.autonavi.minimap");
    }

    /**
     * 判断是否安装第三方百度地图APP
     *
     * @return 是否安装第三方地图APP
     */
    private static boolean isBaiduMapInstalled(Context context) {
        return AppUtils.isAppInstalled(context, "com.baidu.BaiduMap");
    }
}
