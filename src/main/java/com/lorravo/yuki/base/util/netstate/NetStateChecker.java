/*
 * Reads the active network from ConnectivityManager on every call, with no caching, and reports
 * whether one exists and is available, whether it is connected, or what kind it is.
 */
package com.lorravo.yuki.base.util.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态检查
 */
public class NetStateChecker {

    // 联网方式
    public enum ConnectedNetwork {
        WIFI, MOBILE, OTHER
    }

    /**
     * Null when the device has no active network, and each public method handles that case.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Available only means a connection is possible; isConnected is the stricter check.
        return info != null && info.isAvailable();
    }

    public static ConnectedNetwork getConnectedNetwork(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null) {
            // Callers must handle null, which means no active network and is distinct from OTHER.
            return null;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return ConnectedNetwork.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return ConnectedNetwork.MOBILE;
            // Any type other than Wi-Fi or mobile, such as Ethernet, maps to OTHER.
            default:
                return ConnectedNetwork.OTHER;
        }
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }
}
