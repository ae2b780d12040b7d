/*
 * Asks for confirmation in a styled dialog, and only on the confirming choice shows a loading
 * dialog and requests a deposit withdrawal. On success it shows a message, refreshes the account
 * and leaves the fragment; errors go to ErrorHandler. onRecordsClick opens the deposit records
 * list.
 */
package com.lorravo.yuki.model2;

import android.view.View;

import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.lorravo.yuki.AccountManager;
import com.lorravo.yuki.R;
import com.lorravo.yuki.api.ErrorHandler;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.fragment.DepositRecordsFragment;
import com.lorravo.yuki.util.DialogHelper;
import com.lorravo.yuki.util.DialogHolder;

import rx.Observable;

public class WithdrawViewModel extends FragmentDelegate {

    public WithdrawViewModel(BaseFragment fragment) {
        super(fragment);
    }

    public void onWithdrawClick(View view) {
        DialogHelper.observeStyledDialog(context, "要现在提现吗?", context.getString(R.string.withdraw_tip))
                .filter(WithdrawViewModel::validate)
                .flatMap(this::submitWithdraw)
                .subscribe(this::onSubmitted, new ErrorHandler());
    }

    private void onSubmitted(Boolean success) {
        hud.ProgressHud.showSuccess(context, "提交成功");
        // The refreshed account is fetched in the background, and its result is not used here.
        AccountManager.getInstance().fetchAccount().subscribe();
        fragment.popFragment();
    }

    // choice 0 dismisses the dialog, choice 1 dismisses and confirms
    static Boolean validate(DialogHolder result) {
        // Any choice other than 0 or 1 leaves the dialog open and is filtered out.
        if (result.choice == 0) {
            result.dialog.dismiss();
        }
        if (result.choice == 1) {
            result.dialog.dismiss();
            return true;
        }
        return false;
    }

    private Observable<Boolean> submitWithdraw(DialogHolder result) {
        // The loading dialog appears when flatMap maps the confirmation, before the withdrawal
        // request is subscribed.
        hud.ProgressHud.showLoading(context, "提交中...", true);
        return YukiApi.getInstance()
                .withdrawDeposit();
    }

    public void onRecordsClick(View view) {
        fragment.startFragment(new DepositRecordsFragment());
    }
}
