/*
 * Tracks connectivity in static state that every receiver instance shares, and tells listeners
 * only when the connected flag flips. onReceive acts only on CONNECTIVITY_ACTION broadcasts. It
 * asks NetStateChecker whether a network is up and records the connected network, then
 * notifyListeners calls onConnected with that network or onDisconnected.
 */
package com.lorravo.yuki.base.util.netstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.ArrayList;

/**
 * 通过注册NetworkStateReceiver实现网络状态监听功能
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    /**
     * Starts false, so a first broadcast that reports no network notifies nobody, while the first
     * one that reports a network does.
     */
    private static Boolean connected = false;
    private static BroadcastReceiver registeredReceiver;
    private static ArrayList<NetworkStateListener> listeners = new ArrayList<>();
    // 联网方式
    private static NetStateChecker.ConnectedNetwork connectedNetwork;

    public static Boolean isConnected() {
        return connected;
    }

    public static void addListener(NetworkStateListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    //循环连接的网络监听器，如果连接则调用对应的方法
    private void notifyListeners() {
        // Null entries are skipped, and this class offers no way to remove a listener once it has
        // been added.
        for (int i = 0; i < listeners.size(); i++) {
            NetworkStateListener l = listeners.get(i);
            if (l != null) {
                if (isConnected())
                    l.onConnected(connectedNetwork);
                else
                    l.onDisconnected();
            }
        }
    }

    //此处是网络连接状态改变时的回调方法
    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkStateReceiver.registeredReceiver = this;
        String action = intent.getAction();
        if (action.equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (!NetStateChecker.isConnected(context)) {
                if (true == connected) {
                    connected = false;
                    notifyListeners();
                }
            } else {
                // Refreshed on every connected broadcast even when the flag stays true, so a
                // switch between networks updates this value without notifying listeners.
                connectedNetwork = NetStateChecker.getConnectedNetwork(context);
                if (false == connected) {
                    connected = true;
                    notifyListeners();
                }
            }
        }
    }
}
