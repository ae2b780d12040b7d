/*
 * Main screen: sets the layout, makes the status bar transparent and, on a fresh start only, adds
 * MainFragment into the activity_main container; on destroy it cancels any pending toast.
 */
package com.lorravo.yuki.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.lorravo.yuki.R;
import com.lorravo.yuki.util.UiUtils;
import com.lorravo.yuki.fragment.MainFragment;

import ui.widget.toast.ToastUtil;

public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //把系统的statusbar变透明
        UiUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent));
        // On recreation the fragment manager restores the existing MainFragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_main, new MainFragment());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtil.cancel();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


}
