/*
 * Hosts ScanFragment for the scan type passed in the "scanType" extra; other screens launch it
 * through startForResult so the result returns to the calling fragment.
 */
package com.lorravo.yuki.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.lorravo.yuki.R;
import com.lorravo.yuki.util.UiUtils;
import com.lorravo.yuki.fragment.ScanFragment;

import ui.widget.toast.ToastUtil;

public class ScanActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        //把系统的statusbar变透明
        UiUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent));
        // Only on a fresh start; after recreation the restored ScanFragment is reused instead of
        // being added again.
        if (savedInstanceState == null) {
            addFragment(R.id.layout_root, ScanFragment.newInstance(getIntent().getStringExtra("scanType")));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtil.cancel();
    }

    /**
     * Does nothing when fragment is null or scanType is null or empty, so the caller then gets no
     * onActivityResult at all.
     */
    public static void startForResult(Fragment fragment, String scanType, int requestCode) {
        if (fragment != null && !TextUtils.isEmpty(scanType)) {
            Intent intent = new Intent(fragment.getActivity(), ScanActivity.class);
            intent.putExtra("scanType", scanType);
            fragment.startActivityForResult(intent, requestCode);
        }
    }



}
