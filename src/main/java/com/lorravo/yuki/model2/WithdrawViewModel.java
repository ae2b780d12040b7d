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
import com.lorravo.yuki.util.DialogResult;

import rx.Observable;

public class WithdrawViewModel extends FragmentDelegate {

    public WithdrawViewModel(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * Submits only when the confirm dialog returns choice 1, then shows the success path.
     */
    public void onWithdrawClick(View view) {
        DialogHelper.observeStyledDialog(context, "要现在提现吗?", context.getString(R.string.withdraw_tip))
                .filter(WithdrawViewModel::validate)
                .flatMap(this::submitWithdraw)
                .subscribe(this::onSubmitted, new ErrorHandler());
    }

    private void onSubmitted(Boolean success) {
        d.a.a.b_2.b(context, "提交成功");
        AccountManager.getInstance().fetchAccount().subscribe();
        fragment.pop();
    }

    // choice 0 dismisses the dialog, choice 1 dismisses and confirms
    static Boolean validate(DialogResult result) {
        if (result.choice == 0) {
            result.dialog.dismiss();
        }
        if (result.choice == 1) {
            result.dialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Shows a blocking progress dialog before the request, and nothing here closes it.
     */
    private Observable submitWithdraw(DialogResult result) {
        d.a.a.b_2.a(context, "提交中...", true);
        return YukiApi.getInstance()
                .sendHeartbeat();
    }

    public void onRecordsClick(View view) {
        fragment.start(new DepositRecordsFragment());
    }
}
