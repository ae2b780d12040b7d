// Stand-in for the hot-patch service SDK: init installs Tinker (as the SDK does) and keeps the
// singleton; reflectPatchLibrary runs the project's own ReflectLibrary.
// There is no patch server (no address, no app key), so fetchPatchUpdate contacts nothing and
// reports that no patch is available.
package com.tordavex.sdk;

import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.app.ApplicationLike;
import com.tordavex.sdk.device.DeviceInfo;
import com.tordavex.sdk.tinker.reflect.ReflectLibrary;

public class TordaVex {
    private static final String TAG = "TordaVex";
    private static TordaVex instance;

    private final ApplicationLike applicationLike;

    private TordaVex(ApplicationLike applicationLike) {
        this.applicationLike = applicationLike;
    }

    public static TordaVex init(ApplicationLike applicationLike) {
        instance = new TordaVex(applicationLike);
        DeviceInfo.getInstance().init(applicationLike.getApplication());
        TinkerInstaller.install(applicationLike);
        return instance;
    }

    public static TordaVex with() {
        return instance;
    }

    public TordaVex reflectPatchLibrary() {
        ReflectLibrary.attachPatchNative(applicationLike.getApplication());
        return this;
    }

    // No patch is ever loaded, so there is none to roll back or restart for.
    public TordaVex setPatchRollbackOnScreenOff(boolean rollbackOnScreenOff) {
        return this;
    }

    public TordaVex setPatchRestartOnSrceenOff(boolean restartOnScreenOff) {
        return this;
    }

    public TordaVex fetchPatchUpdate(boolean immediately) {
        TinkerLog.i(TAG, "fetchPatchUpdate(immediately=%b): no patch available", immediately);
        return this;
    }
}
