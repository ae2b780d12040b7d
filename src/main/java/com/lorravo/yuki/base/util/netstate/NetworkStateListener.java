/*
 * No-op callbacks that NetworkStateReceiver calls on connectivity changes; override only what is
 * needed.
 */
package com.lorravo.yuki.base.util.netstate;

/**
 * 网络状态监听器
 * 已连接 / 已断开
 */
public class NetworkStateListener {
    public void onDisconnected() {
    }

    public void onConnected(NetStateChecker.ConnectedNetwork connectedNetwork) {
    }
}
