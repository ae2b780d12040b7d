/*
 * Takes a deposit through Alipay or WeChat from one pay button. For Alipay, YukiApi creates an
 * order and hands it to AlipayResultAction; scheduleAlipaySdk runs runAlipaySdk on a new thread,
 * and that method posts the SDK's answer as a PayResult on RxBus. initPayment's PayResult
 * subscription passes it to handleAlipayStatus, which shows a toast and, on success, refetches the
 * account and closes the page. For WeChat, the app must be installed; a PayReq from YukiApi is
 * sent through wxApi, and BaseResp events from RxBus go to handleWechatResult.
 */
package com.lorravo.yuki.model2;

import android.databinding.ObservableBoolean;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.ethanhua.androidbase.BaseFragment;
import com.ethanhua.androidbase.viewmodel.FragmentDelegate;
import com.lorravo.yuki.AccountManager;
import com.lorravo.yuki.YukiApplicationLike;
import com.lorravo.yuki.api.ErrorHandler;
import com.lorravo.yuki.api.RxBus;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.fragment.DepositRecordsFragment;
import com.lorravo.yuki.model.AlipayResult;
import com.lorravo.yuki.pay.PayResult;
import com.lorravo.yuki.util.ToastUtils;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Recharge delegate for Alipay and WeChat deposits; submitEnabled is false while an order is in
 * flight, and true again when it ends.
 */
public class RechargePresenter extends FragmentDelegate {

  /**
   * Created and registered in initPayment, so it is non-null once the constructor returns.
   */
  public IWXAPI wxApi;
  public final ObservableBoolean wechatSelected = new ObservableBoolean(false);
  /**
   * onPayClick tests the two flags separately, so the binding must keep at most one of them true,
   * or both payment flows start.
   */
  public final ObservableBoolean alipaySelected = new ObservableBoolean(true);
  public final ObservableBoolean submitEnabled = new ObservableBoolean(true);

  public RechargePresenter(final BaseFragment fragment) {
    super(fragment);
    initPayment();
  }

  private void initPayment() {
    // 将该app注册到微信
    wxApi = WXAPIFactory.createWXAPI(YukiApplicationLike.getInstance().getApplication(), null);
    wxApi.registerApp("YOUR_WECHAT_APP_ID");
    // doOnTerminate runs only when a stream completes or errors, not for each event, so handling a
    // WeChat result does not re-enable submit from this subscription.
    RxBus.getInstance().observeEvent(BaseResp.class)
        .compose(bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnTerminate(SubmitAfterFailureAction.create(this))
        .subscribe(WechatResultAction.create(this), new ErrorHandler());

    // Handled on the main thread, which handleAlipayStatus needs for its toasts and fragment
    // calls.
    RxBus.getInstance()
        .observeEvent(PayResult.class)
        .compose(bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnTerminate(SubmitAfterCancelAction.create(this))
        .subscribe(PayStatusAction.create(this), new ErrorHandler());
  }

  public void onPayClick(final View view) {
    if (alipaySelected.get()) {
      payWithAlipay();
    }
    if (wechatSelected.get()) {
      payWithWechat();
    }
  }

  void scheduleAlipaySdk(AlipayResult payInfo) {
    // runAlipaySdk calls the blocking PayTask.pay, so it runs on a new-thread worker and not on
    // the main thread.
    Schedulers.newThread().createWorker().schedule(AlipaySdkAction.create(this, payInfo));
  }

  public void onRecordsClick(final View view) {
    fragment.startFragment(new DepositRecordsFragment());
  }

  private void payWithAlipay() {
    // Cleared before the request, so a second tap cannot start another order until submit is
    // enabled again.
    submitEnabled.set(false);
    YukiApi.getInstance()
        .createAlipayDeposit()
        .compose(bindToLifecycle())
        .doOnTerminate(SubmitAfterPayAction.create(this))
        .subscribe(AlipayResultAction.create(this), new ErrorHandler());
  }

  void runAlipaySdk(AlipayResult payInfo) {
    PayTask alipay = new PayTask(fragment.getActivity());
    // The returned string is posted as a PayResult, which reaches handleAlipayStatus through the
    // subscription in initPayment.
    String result = alipay.pay(payInfo.getPayinfo(), true);
    RxBus.getInstance().post(new PayResult(result));
  }

  void handleAlipayStatus(PayResult pr) {
    String resultStatus = pr.getResultStatus();
    // 判断resultStatus 为9000则代表支付成功
    if (TextUtils.equals(resultStatus, "9000")) {
      ToastUtils.showCenteredToast("支付成功");
      AccountManager.getInstance().fetchAccount().subscribe();
      finishWhenResumed();
    } else {
      // 判断resultStatus 为非"9000"则代表可能支付失败
      if (TextUtils.equals(resultStatus, "8000")) {
        ToastUtils.showCenteredToast("支付结果确认中");
      } else {
        ToastUtils.showCenteredToast("支付失败");
      }
    }
  }

  private void finishWhenResumed() {
    if (!fragment.isResumed() || fragment.isHidden()) { // 如果当前不可见，等待200ms后再尝试关闭
      Observable.timer(200, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(LongResultAction.create(this));
      return;
    }
    // More than one back-stack entry means this fragment can be popped. With a count of 1 or less,
    // the whole activity finishes.
    if (fragment.getFragmentManager().getBackStackEntryCount() > 1) {
      fragment.popFragment();
    } else {
      fragment.getActivity().finish();
    }
  }

  void closePage(Long aLong) {
    if (fragment.getFragmentManager().getBackStackEntryCount() > 1) {
      fragment.popFragment();
    } else {
      fragment.getActivity().finish();
    }
  }

  /**
   * Called by CloseDelayAction after the 1000 ms timer that follows a WeChat success. The timer's
   * value is ignored, and the visibility check in finishWhenResumed still applies.
   */
  void closeAfterDelay(Long aLong) {
    finishWhenResumed();
  }

  private void payWithWechat() {
    // Checked before submitEnabled is cleared, so when WeChat is not installed the user gets a
    // toast and the button stays enabled.
    boolean installedWX = wxApi.isWXAppInstalled();
    if (!installedWX) {
      ToastUtils.showCenteredToast("当前手机未安装微信");
      return;
    }

    submitEnabled.set(false);

    //创建支付
    YukiApi.getInstance()
        .createWxDeposit()
        .compose(bindToLifecycle())
        .doOnTerminate(SubmitAfterResultAction.create(this))
        .subscribe(WechatPayAction.create(this), new ErrorHandler());
  }

  /**
   * Shows a loading HUD, then hands the request to WeChat. The outcome arrives later through the
   * BaseResp subscription, not as a return value.
   */
  void sendWechatPay(PayReq payReq) {
    //启动微信支付
    hud.ProgressHud.showLoading(context, "去微信付款...", true);
    wxApi.sendReq(payReq);
  }

  void handleWechatResult(BaseResp resp) {
    // 0 refetches the account and closes the page after 1000 ms. -1 shows errStr, so "x" gives
    // "错误(x)", or a generic error when errStr is empty. -2 shows a cancel notice, and any other
    // code shows nothing.
    if (resp.errCode == 0) {
      hud.ProgressHud.showSuccess(context, "支付成功");
      AccountManager.getInstance().fetchAccount().subscribe();

      //关闭充值界面
      Observable.timer(1000, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(CloseDelayAction.create(this));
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

  /**
   * All four setters only set submitEnabled to true; they differ only in name.
   */
  final void enableSubmitAfterPay() {
    submitEnabled.set(true);
  }

  final void enableSubmitAfterResult() {
    submitEnabled.set(true);
  }

  final void enableSubmitAfterCancel() {
    submitEnabled.set(true);
  }

  final void enableSubmitAfterFailure() {
    submitEnabled.set(true);
  }
}
