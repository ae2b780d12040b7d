// Stand-in for the hot-patch SDK's device info: the current ABI, from the project's ReflectLibrary
// with the context given to TordaVex.init, or "unknown" before init.
package com.tordavex.sdk.device;

import android.content.Context;

import com.tordavex.sdk.tinker.reflect.ReflectLibrary;

public class DeviceInfo {
    private static final DeviceInfo instance = new DeviceInfo();
    private Context context;

    public static DeviceInfo getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public String getCurrentAbi() {
        return context == null ? "unknown" : ReflectLibrary.getCurrentAbi(context);
    }
}
