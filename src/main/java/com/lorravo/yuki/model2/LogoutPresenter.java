/*
 * Handles logout and the version entry. Logout shows a confirm dialog and keeps only confirmed
 * choices. It shows a loading HUD while the API call runs and logs out locally both on success and
 * when the stream ends.
 */
package com.lorravo.yuki.model2;

import android.view.View;

import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.lorravo.yuki.AccountManager;
import com.lorravo.yuki.api.ErrorHandler;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.fragment.VersionInfoFragment;
import com.lorravo.yuki.util.DialogHelper;
import com.lorravo.yuki.util.DialogHolder;

import rx.Observable;

public class LogoutPresenter extends FragmentDelegate {

    public LogoutPresenter(BaseFragment fragment) {
        super(fragment);
    }

    private void onLogoutSuccess(Boolean result) {
        AccountManager.getInstance().logout();
        hud.ProgressHud.showSuccess(context, "注销成功");
    }

    private Observable requestLogout(DialogHolder holder) {
        hud.ProgressHud.showLoading(context, "注销中...", true);
        return YukiApi.getInstance().logout();
    }

    /**
     * Choices 0 and 1 both dismiss the dialog, but only 1 passes the filter; any other choice
     * leaves the dialog open and returns false.
     */
    static Boolean isConfirmed(DialogHolder holder) {
        if (holder.choice == 0) {
            holder.dialog.dismiss();
        }
        Boolean result = false;
        if (holder.choice == 1) {
            holder.dialog.dismiss();
            result = true;
        }
        return result;
    }

    static void clearSession() {
        AccountManager.getInstance().logout();
    }

    /**
     * doOnTerminate runs clearSession on completion or error, so the local logout happens even
     * when the API call fails; onLogoutSuccess repeats it for a success value.
     */
    public void onLogoutClick(View view) {
        DialogHelper.observeStyledDialog(context, "", "确认退出登录吗?")
                .filter(holder -> isConfirmed(holder))
                .flatMap(holder -> {
                    return requestLogout(holder);
                })
                .doOnTerminate(LogoutPresenter::clearSession)
                .subscribe(result -> onLogoutSuccess((Boolean) result), new ErrorHandler());
    }

    public void onVersionClick(View view) {
        // 版本信息
        fragment.startFragment(new VersionInfoFragment());
    }
}
