/*
 * Drives a recharge screen: the user picks a preset amount or types one, picks Alipay or WeChat,
 * and pays. Preset checkboxes and typed text both write amount and payEnabled, and each clears the
 * presets. onPayClick creates a server recharge order for amount, then either runs the Alipay
 * PayTask on a new thread or sends a WeChat PayReq. Results come back as PayResult and BaseResp
 * events on RxBus, observed from construction. These re-enable paying, show a toast or HUD,
 * refresh the account on success and close the page.
 */
package com.lorravo.yuki.model2;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.alipay.sdk.app.PayTask;
import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.ethanhua.app.action.GuardedAction;
import com.ethanhua.app.text.TextChangeBinder;
import com.lorravo.yuki.AccountManager;
import com.lorravo.yuki.R;
import com.lorravo.yuki.YukiApplicationLike;
import com.lorravo.yuki.api.ErrorHandler;
import com.lorravo.yuki.api.RxBus;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.model.AlipayResult;
import com.lorravo.yuki.pay.PayResult;
import com.lorravo.yuki.util.LogUtil;
import com.lorravo.yuki.util.ToastUtils;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Observable;
import rx.schedulers.Schedulers;

public class RechargeViewModel extends FragmentDelegate {
    /**
     * Created and registered in setupPayApis during construction; payWithWechat and
     * sendWechatRequest rely on it being set.
     */
    public IWXAPI wxApi;

    public final android.databinding.ObservableField<String> message = new android.databinding.ObservableField<String>();

    /**
     * The four check flags act as a single choice: selecting one clears the other three, and
     * typing text clears all four. payEnabled goes false while an order request is running and
     * back to true when it ends or when a payment result arrives.
     */
    public final android.databinding.ObservableBoolean check15, check30, check50, check100,
            payEnabled, wechatChosen, alipayChosen;

    /**
     * This is the amount sent with the recharge order; unchecking a preset or entering empty or
     * unparsable text sets it to 0.
     */
    public double amount = 0;
    public GuardedAction<TextChangeBinder.TextChangeEvent> amountChangeAction = new GuardedAction<>(this::updateAmountInput);

//================================================================================
// Constructors
//================================================================================

    public RechargeViewModel(BaseFragment fragment) {
        super(fragment);
        check15 = new android.databinding.ObservableBoolean(false);
        check30 = new android.databinding.ObservableBoolean(false);
        check50 = new android.databinding.ObservableBoolean(false);
        check100 = new android.databinding.ObservableBoolean(false);
        payEnabled = new android.databinding.ObservableBoolean(false);

        wechatChosen = new android.databinding.ObservableBoolean(false);
        // Alipay is chosen by default; onPayClick checks each flag on its own.
        alipayChosen = new android.databinding.ObservableBoolean(true);

        // The RxBus result subscriptions must exist before any payment starts, so they are set up
        // here.
        setupPayApis();
    }

//================================================================================
// Input
//================================================================================

    void enablePayAfterWechatResult() {
        payEnabled.set(true);
    }

    /**
     * Any non-empty text enables paying and clears every preset. Example: "12.5" gives amount 12.5
     * with payEnabled true, while "" gives 0 and false.
     */
    void updateAmountInput(TextChangeBinder.TextChangeEvent event) {
        if (event.text.length() > 0) {
            payEnabled.set(true);
            check15.set(false);
            check30.set(false);
            check50.set(false);
            check100.set(false);
        } else {
            payEnabled.set(false);
        }
        if (TextUtils.isEmpty(event.text)) {
            amount = 0;
        } else {
            // Text that is not a number yet, such as a lone ".", counts as no amount.
            try {
                amount = Double.valueOf(event.text.toString());
            } catch (NumberFormatException e) {
                // Example: "." fails to parse, so amount becomes 0 and payEnabled, set true just
                // above, goes back to false.
                amount = 0;
                payEnabled.set(false);
            }
        }
    }

//================================================================================
// Events
//================================================================================

    public void onSelectClick(View view) {
        // Only clears message; the amount and check flags are left as they are.
        message.set("");
    }

    /**
     * Clicking a preset toggles it. The first click on the 30 box sets amount to 30 and enables
     * paying; a second click unchecks it, sets amount to 0 and disables paying. The other three
     * boxes are cleared in both cases. Views that are not a CheckBox, and unknown ids, do nothing.
     */
    public void onAmountChecked(View view) {
        if (view instanceof CheckBox) {
            switch (view.getId()) {
                case R.id.rbtn_money_15:
                    check15.set(!check15.get());
                    if (check15.get()) {
                        amount = 15;
                    } else {
                        amount = 0;
                    }
                    message.set("");
                    payEnabled.set(check15.get());
                    check30.set(false);
                    check50.set(false);
                    check100.set(false);
                    break;
                case R.id.rbtn_money_30:
                    check30.set(!check30.get());
                    if (check30.get()) {
                        amount = 30;
                    } else {
                        amount = 0;
                    }
                    message.set("");
                    payEnabled.set(check30.get());
                    check15.set(false);
                    check50.set(false);
                    check100.set(false);
                    break;
                case R.id.rbtn_money_50:
                    check50.set(!check50.get());
                    if (check50.get()) {
                        amount = 50;
                    } else {
                        amount = 0;
                    }
                    message.set("");
                    payEnabled.set(check50.get());
                    check15.set(false);
                    check30.set(false);
                    check100.set(false);
                    break;
                case R.id.rbtn_money_100:
                    check100.set(!check100.get());
                    if (check100.get()) {
                        amount = 100;
                    } else {
                        amount = 0;
                    }
                    message.set("");
                    payEnabled.set(check100.get());
                    check15.set(false);
                    check30.set(false);
                    check50.set(false);
                    break;
            }
        }
    }

    /**
     * Each flag is checked separately, and the matching payment runs for each flag that is set.
     */
    public void onPayClick(View view) {
        if (alipayChosen.get()) {
            payWithAlipay();
        }
        if (wechatChosen.get()) {
            payWithWechat();
        }
    }


//================================================================================
// Action
//================================================================================

    private void closeFragment() {
        // Closes only when the fragment is resumed and visible; otherwise it tries again every 200
        // ms through closePageDelayed. It pops the fragment when more than one back-stack entry
        // exists, and otherwise finishes the activity.
        if (fragment.isResumed() && !fragment.isHidden()) {
            if (fragment.getFragmentManager().getBackStackEntryCount() > 1) {
                fragment.popFragment();
            } else {
                fragment.getActivity().finish();
            }
        } else {
            Observable.timer(200, TimeUnit.MILLISECONDS)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::closePageDelayed);
        }
    }

    /**
     * PayTask.pay blocks while the Alipay SDK handles the payment. The raw response string is
     * wrapped in PayResult and posted on RxBus, where the subscription from setupPayApis receives
     * it.
     */
    void runAlipayTask(AlipayResult result) {
        final PayTask alipay = new PayTask(fragment.getActivity());
        String rspStr = alipay.pay(result.getPayinfo(), true);
        RxBus.getInstance().post(new PayResult(rspStr));
    }

    void startAlipay(AlipayResult result) {
        // Runs runAlipayTask on a fresh thread so the blocking pay call stays off the main thread.
        Completable.fromAction(() -> runAlipayTask(result))
                .subscribeOn(Schedulers.newThread())
                .subscribe();
    }

    void handleAlipayResult(PayResult result) {
        // Status "9000" refreshes the account and closes the page, "8000" only shows a toast and
        // leaves the page open, and any other status shows the failure toast.
        String resultStatus = result.getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtils.showCenteredToast("支付成功");
            AccountManager.getInstance().fetchAccount().subscribe();
            closeFragment();
        } else if (TextUtils.equals(resultStatus, "8000")) {
            ToastUtils.showCenteredToast("支付结果确认中");
        } else {
            ToastUtils.showCenteredToast("支付失败");
        }
    }

    void enablePayAfterAlipayResult() {
        payEnabled.set(true);
    }

    void enablePayAfterWechatOrder() {
        payEnabled.set(true);
    }

    void enablePayAfterAlipayOrder() {
        payEnabled.set(true);
    }

    /**
     * Timer callback for the retry in closeFragment; the tick value is unused.
     */
    private void closePageDelayed(Long aLong) {
        closeFragment();
    }

    /**
     * Unlike closeFragment, this does not check whether the fragment is resumed or hidden before
     * popping or finishing; it runs after the 1000 ms delay that follows WeChat success.
     */
    void closePage(Long aLong) {
        if (fragment.getFragmentManager().getBackStackEntryCount() > 1) {
            fragment.popFragment();
        } else {
            fragment.getActivity().finish();
        }
    }

    void sendWechatRequest(PayReq req) {
        // Shows a loading HUD before handing the request to WeChat; handleWechatResult later
        // receives the answer as a BaseResp from RxBus.
        hud.ProgressHud.showLoading(context, "去微信付款...", true);
        wxApi.sendReq(req);
    }

    void handleWechatResult(BaseResp resp) {
        LogUtil.log("微信回调" + resp.errCode);
        // errCode 0 refreshes the account and closes the page after 1000 ms. -1 shows errStr, or a
        // generic error when errStr is empty, and -2 shows a cancel notice. Any other code is only
        // logged.
        if (resp.errCode == 0) {
            hud.ProgressHud.showSuccess(context, "支付成功");
            AccountManager.getInstance().fetchAccount().subscribe();
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::closePage);
        } else if (resp.errCode == -1) {
            if (TextUtils.isEmpty(resp.errStr)) {
                hud.ProgressHud.showError(context, "微信支付异常，请稍后重试");
            } else {
                hud.ProgressHud.showError(context, "错误(" + resp.errStr + ")");
            }
        } else if (resp.errCode == -2) {
            hud.ProgressHud.showInfo(context, "取消支付");
        }
    }

    private void setupPayApis() {
        // The WeChat API is created with the application context, not the activity.
        wxApi = WXAPIFactory.createWXAPI(YukiApplicationLike.getInstance().getApplication(), null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // doOnNext re-enables paying before handleWechatResult runs, for every WeChat response.
        RxBus.getInstance().observeEvent(BaseResp.class)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(baseResp -> enablePayAfterWechatResult())
                .subscribe(this::handleWechatResult, new ErrorHandler());

        // runAlipayTask posts from a worker thread, so observeOn moves the toasts and fragment
        // closing to the main thread.
        RxBus.getInstance().observeEvent(PayResult.class)
                .compose(bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(payResult -> enablePayAfterAlipayResult())
                .subscribe(this::handleAlipayResult, new ErrorHandler());
    }

    private void payWithAlipay() {
        // Paying is disabled before the request so a second tap cannot create a second order.
        // doOnTerminate turns it back on after success or error, even while the Alipay task is
        // still running.
        payEnabled.set(false);
        YukiApi.getInstance().createAlipayRecharge(amount)
                .compose(bindToLifecycle())
                .doOnTerminate(() -> enablePayAfterAlipayOrder())
                .subscribe(this::startAlipay, new ErrorHandler());
    }

    private void payWithWechat() {
        // Checks for the WeChat app first, so no server order is created when WeChat cannot take
        // the payment.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showCenteredToast("当前手机未安装微信");
            return;
        }
        payEnabled.set(false);
        YukiApi.getInstance().createWxRecharge(amount)
                .compose(bindToLifecycle())
                .doOnTerminate(() -> enablePayAfterWechatOrder())
                .subscribe(this::sendWechatRequest, new ErrorHandler());
    }
}
