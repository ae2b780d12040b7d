/*
 * Shows one rental order's fees and pays it through Alipay or WeChat. The constructor binds the
 * given order, creates the WeChat API, subscribes to WeChat BaseResp and Alipay PayResult events
 * on RxBus, and then fetches the order again by its code. A pay click first asks YukiApi to create
 * a payment for orderCode: Alipay runs PayTask on a new thread and posts its result to RxBus, and
 * WeChat sends the PayReq and later gets a BaseResp. On success both paths notify RentViewModel
 * and refetch the order so the bound fields update, and payEnabled is cleared while an order
 * request is pending.
 */
package com.lorravo.yuki.model2;

import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.lorravo.yuki.YukiApplicationLike;
import com.lorravo.yuki.api.ErrorHandler;
import com.lorravo.yuki.api.RxBus;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.pay.PayResult;
import com.lorravo.yuki.model.AlipayResult;
import com.lorravo.yuki.model.OrderResult;
import com.lorravo.yuki.model.RentOrder;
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

/**
 * 订单的支付ViewModel，包括支付宝微信的支付操作还有账单的展示
 */
public class PayViewModel extends FragmentDelegate {

    public final android.databinding.ObservableField<String> status = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableBoolean wechatEnabled = new android.databinding.ObservableBoolean(false);
    public final android.databinding.ObservableBoolean alipayEnabled = new android.databinding.ObservableBoolean(true);
    public final android.databinding.ObservableDouble unpaidFee = new android.databinding.ObservableDouble();
    public final android.databinding.ObservableDouble paidFee = new android.databinding.ObservableDouble();
    public final android.databinding.ObservableField<String> rentSlot = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableDouble totalFee = new android.databinding.ObservableDouble();
    public IWXAPI wxApi;
    public final android.databinding.ObservableDouble rentFee = new android.databinding.ObservableDouble();
    public final android.databinding.ObservableDouble discountFee = new android.databinding.ObservableDouble();
    public final android.databinding.ObservableBoolean payEnabled = new android.databinding.ObservableBoolean(true);
    public final android.databinding.ObservableBoolean chargingEnabled = new android.databinding.ObservableBoolean(false);
    /**
     * Set only from a non-null order in bindOrder; every API call below uses it, so if the first
     * order is null those calls are made with null.
     */
    private String orderCode;

    public PayViewModel(BaseFragment fragment, RentOrder order) {
        super(fragment);
        bindOrder(order);
        init();
        // fetchOrder comes after bindOrder because it needs the orderCode that bindOrder sets.
        fetchOrder();
    }

    public void onPayClick(View view) {
        // Checks each method's flag separately, Alipay first.
        if (alipayEnabled.get()) {
            startAlipayPay();
        }
        if (wechatEnabled.get()) {
            payWithWechat();
        }
    }

    /**
     * 充电
     */
    public void onChargeClick(View view) {
        ToastUtils.showCenteredToast("充电");
    }

    public void onDetailClick(View view) {
        ToastUtils.showCenteredToast("更多详情");
    }

    private void fetchOrder() {
        // Responses without a rent order are dropped, so the bound fields keep their previous
        // values.
        YukiApi.getInstance()
                .getOrder(orderCode)
                .compose(bindToLifecycle())
                .filter(response -> hasRentOrder(response))
                .subscribe(response -> onOrderLoaded(response), new ErrorHandler());
    }

    private void onPayEvent(PayResult event) {

        String resultInfo = event.getResultStatus();

        // 判断resultStatus 为“9000”则代表支付成功
        if (TextUtils.equals(resultInfo, "9000")) {
            ToastUtils.showCenteredToast("支付成功");
            // After a success, RentViewModel is notified with two nulls and the order is fetched
            // again so the fee fields update.
            RentViewModel.getInstance().updateOrder(null, null);
            fetchOrder();
        } else {
            // "8000"代表支付结果确认中
            if (TextUtils.equals(resultInfo, "8000")) {
                ToastUtils.showCenteredToast("支付结果确认中");
            } else {
                // 其他值视为支付失败

                ToastUtils.showCenteredToast("支付失败");
            }
        }
    }

    private void onWechatResp(BaseResp resp) {
        // 0 means success, and the order is refetched 1000 ms later on the main thread through
        // refreshAfterDelay; -1 shows errStr or a generic message, -2 shows a cancel notice, and
        // any other code shows nothing.
        if (resp.errCode == 0) {
            hud.ProgressHud.showSuccess(context, "支付成功");
            RentViewModel.getInstance().updateOrder(null, null);
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(aLong -> refreshAfterDelay(aLong));
        } else {
            if (resp.errCode == -1) {
                if (TextUtils.isEmpty(resp.errStr)) {
                    hud.ProgressHud.showError(context, "微信支付异常，请稍后重试");
                } else {
                    hud.ProgressHud.showError(context, "错误(" + resp.errStr + ")");
                }
            } else if (resp.errCode == -2) {
                //取消支付
                hud.ProgressHud.showInfo(context, "取消支付");
            }
        }

    }

    private void init() {
        wxApi = WXAPIFactory.createWXAPI(YukiApplicationLike.getInstance().getApplication(), null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // doOnTerminate runs only when this event stream itself ends, not after each WeChat
        // response; payEnabled is also reset when each order request terminates.
        RxBus.getInstance().observeEvent(BaseResp.class)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnTerminate(() -> enablePayAfterWechatResult())
                .subscribe(o -> onWechatResp(o),
                        new ErrorHandler());

        RxBus.getInstance().observeEvent(PayResult.class)
                .compose(bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnTerminate(() -> enablePayAfterAlipayResult())
                .subscribe(o -> onPayEvent(o),
                        new ErrorHandler());
    }

    private void bindOrder(RentOrder order) {
        // A null order leaves every field unchanged, orderCode included.
        if (order != null) {
            orderCode = order.getOrdercode();
            status.set(order.getStatus());
            unpaidFee.set(order.getUnpaidfee());
            paidFee.set(order.getPaidfee());
            rentSlot.set(order.getRentslot());
            totalFee.set(order.getTotalfee());
            rentFee.set(order.getRentfee());
            // The discount is stored negated, so a discount of 2.0 shows as -2.0.
            discountFee.set(-order.getDiscountfee());
        }
    }

    private void onOrderLoaded(OrderResult response) {
        bindOrder(response.getRentorder());
    }

    private static Boolean hasRentOrder(OrderResult response) {
        return response != null && response.getRentorder() != null;
    }

    private void performAlipayPay(AlipayResult response) {
        LogUtil.debug("-" + response.getPayinfo());
        // Runs on the thread from scheduleAlipayPayment; PayTask.pay returns only when the Alipay
        // flow ends, and its result string goes out on RxBus as a PayResult, which the
        // subscription in init handles on the main thread.
        PayTask alipay = new PayTask(fragment.getActivity());
        String result = alipay.pay(response.getPayinfo(), false);
        RxBus.getInstance().post(new PayResult(result));
    }

    /**
     * 支付宝支付
     */
    private void startAlipayPay() {
        // Cleared before the request starts and set again by enablePayAfterAlipayOrder.
        payEnabled.set(false);
        // payEnabled comes back as soon as the order-creation request ends, before the Alipay flow
        // itself has finished.
        YukiApi.getInstance()
                .createAlipayPayment(orderCode)
                .compose(bindToLifecycle())
                .doOnTerminate(() -> enablePayAfterAlipayOrder())
                .subscribe(response -> scheduleAlipayPayment(response),
                        new ErrorHandler());
    }

    final void enablePayAfterAlipayOrder() {
        payEnabled.set(true);
    }

    private void scheduleAlipayPayment(AlipayResult response) {
        // A new thread keeps the blocking PayTask.pay call off the main thread.
        Completable.fromAction(() -> performAlipayPay(response))
                .subscribeOn(Schedulers.newThread())
                .subscribe();
    }

    /**
     * 微信支付
     */
    private void payWithWechat() {
        // Without WeChat installed no request is made and payEnabled stays unchanged.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showCenteredToast("当前手机未安装微信");
        } else {
            payEnabled.set(false);
            // payEnabled returns when createWxPayment terminates; the payment outcome arrives
            // later as a BaseResp on RxBus.
            YukiApi.getInstance()
                    .createWxPayment(orderCode)
                    .compose(bindToLifecycle())
                    .doOnTerminate(() -> enablePayAfterWechatOrder())
                    .subscribe(response -> sendWechatRequest(response),
                            new ErrorHandler());
        }
    }

    final void enablePayAfterWechatOrder() {
        payEnabled.set(true);
    }

    private void sendWechatRequest(PayReq response) {
        // Shows a loading HUD, then hands the request to WeChat; onWechatResp reports the outcome.
        hud.ProgressHud.showLoading(context, "去微信付款...", true);
        wxApi.sendReq(response);
    }


    private void refreshAfterDelay(Long aLong) {
        // Ignores the timer tick and only fetches the order again.
        fetchOrder();
    }

    final void enablePayAfterAlipayResult() {
        // Called from the doOnTerminate of the PayResult subscription in init.
        payEnabled.set(true);
    }

    final void enablePayAfterWechatResult() {
        // Called from the doOnTerminate of the BaseResp subscription in init.
        payEnabled.set(true);
    }
}
