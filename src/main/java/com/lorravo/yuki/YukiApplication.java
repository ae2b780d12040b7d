/*
 * Tinker entry Application: its constructor names YukiApplicationLike as the delegate that
 * receives the app's lifecycle calls.
 */
package com.lorravo.yuki;

import com.tencent.tinker.loader.app.TinkerApplication;

public class YukiApplication extends TinkerApplication {

    public YukiApplication() {
        // tinker flags
        super(7, "com.lorravo.yuki.YukiApplicationLike", "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
