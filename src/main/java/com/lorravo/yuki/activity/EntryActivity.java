package com.lorravo.yuki.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ethanhua.androidbase.utils.ActivityStack;
import com.lorravo.yuki.util.UiUtils;

public class EntryActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 将系统状态栏处理为透明
        UiUtils.setStatusBarColor(this, 0);
        // The entry screen never shows content of its own: it starts MainActivity unless one is
        // alive, and finishes in every case.
        Activity activity = ActivityStack.getInstance().findActivity(MainActivity.class);
        if (activity != null && !activity.isFinishing()) {
            finish();
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
