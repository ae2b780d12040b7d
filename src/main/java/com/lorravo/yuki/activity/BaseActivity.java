/*
 * Base for the app's screens: each one is pushed onto the shared ActivityStack after creation and
 * removed from it on destroy, so the stack tracks live screens.
 */
package com.lorravo.yuki.activity;

import android.os.Bundle;

import com.ethanhua.androidbase.utils.ActivityStack;

public class BaseActivity extends com.ethanhua.androidbase.BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().finishActivity(this);
    }
}
