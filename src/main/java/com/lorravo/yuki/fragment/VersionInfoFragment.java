/*
 * Shows the installed version name and runs update checks on demand. initViews finds the toolbar,
 * version text and update button in the inflated view and attaches their listeners. checkForUpdate
 * first requires a network connection, then requests a patch update through TordaVex and runs the
 * update plugin's check with a callback that shows a toast when no update exists.
 */
package com.lorravo.yuki.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorravo.yuki.R;
import com.lorravo.yuki.base.util.netstate.NetStateChecker;
import com.lorravo.yuki.util.AppVersion;
import com.lorravo.yuki.util.ToastUtils;
import com.lorravo.yuki.util.UiUtils;
import com.tordavex.sdk.TordaVex;

public class VersionInfoFragment extends BaseFragment {

    /**
     * Wires up the whole view: toolbar, version text and update button.
     */
    private void initViews(View rootView) {
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_grey);
        toolbar.setNavigationOnClickListener(VersionInfoBackClickListener.create(this));
        // On API 21 and later, the toolbar's top margin is set to 25 dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
            layoutParams.topMargin = UiUtils.dpToPx(getContext(), 25);
        }
        ((TextView) rootView.findViewById(R.id.text_version)).setText(AppVersion.getVersionName());
        rootView.findViewById(R.id.button_update).setOnClickListener(VersionInfoUpdateClickListener.create(this));
    }

    final void checkForUpdate(View v) {
        // With no network, a centered toast is the only effect and no check is started.
        if (!NetStateChecker.isNetworkAvailable(getContext())) {
            ToastUtils.showCenteredToast("网络不可用，请检查网络设置");
        } else {
            // The patch request is issued before the app update check below, and independently of
            // it.
            TordaVex.with().fetchPatchUpdate(true);
            // The callback is registered on the global UpdateConfig before the check starts, so
            // this check's outcome reaches it.
            org.lzh.framework.updatepluginlib.UpdateConfig.getConfig().checkCB(new org.lzh.framework.updatepluginlib.callback.UpdateCheckCB() {
                @Override
                public void noUpdate() {
                    ToastUtils.showCenteredToast("已经是最新版本");
                }

                @Override
                public void onCheckError(int code, String message) {

                }

                @Override
                public void hasUpdate(org.lzh.framework.updatepluginlib.model.Update update) {

                }

                @Override
                public void onUserCancel() {

                }

                @Override
                public void onCheckIgnore(org.lzh.framework.updatepluginlib.model.Update update) {

                }
            });
            // Starts the check against the hosting activity.
            org.lzh.framework.updatepluginlib.UpdateBuilder.create().check(getActivity());
        }
    }

    final void handleBack(View v) {
        // Back navigation simply pops this fragment.
        popFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container; initViews needs it before it
        // is returned.
        View rootView = inflater.inflate(R.layout.fragment_versioninfo, container, false);
        initViews(rootView);
        return rootView;
    }
}
