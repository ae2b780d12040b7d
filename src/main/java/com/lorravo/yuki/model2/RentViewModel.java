/*
 * Holds the bindable rental state shown by the UI and keeps it in step with the server through one
 * shared instance. The constructor listens on RxBus for login and logout events. Server results
 * enter through applyOrder, refreshOrder or doOpenPayPage, and all of them end in updateOrder,
 * which writes the order fields and then the profile fields through updateProfile. loadRentStatus
 * runs a polling chain: checkNoActiveRent turns each renting result into an error, so retryWhen
 * reschedules the query through retryWithDelay and handleRequestError. The requesting flag marks a
 * running poll and blocks a second one.
 */
package com.lorravo.yuki.model2;

import android.text.TextUtils;
import android.view.View;

import com.ethanhua.androidbase.utils.ActivityStack;
import com.lorravo.yuki.AccountManager;
import com.lorravo.yuki.R;
import com.lorravo.yuki.YukiApplicationLike;
import com.lorravo.yuki.activity.BaseActivity;
import com.lorravo.yuki.activity.MainActivity;
import com.lorravo.yuki.api.ApiException;
import com.lorravo.yuki.api.ErrorHandler;
import com.lorravo.yuki.api.RxBus;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.fragment.BaseFragment;
import com.lorravo.yuki.fragment.PayFragment;
import com.lorravo.yuki.model.BikeProfile;
import com.lorravo.yuki.model.OrderResult;
import com.lorravo.yuki.model.RentOrder;
import com.lorravo.yuki.util.NetworkStateObservable;
import com.lorravo.yuki.util.ToastUtils;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class RentViewModel {
    public final android.databinding.ObservableField<String> orderStatus = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> lockPassword = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableDouble rentFee = new android.databinding.ObservableDouble();
    public final android.databinding.ObservableField<String> rentSlot = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> batteryText = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> mileageText = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> mileageInteger = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> mileageDecimal = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<String> bikeCode = new android.databinding.ObservableField<>();
    public final android.databinding.ObservableField<Integer> batteryIcon = new android.databinding.ObservableField<>(R.drawable.ic_battery_power_0);
    public final android.databinding.ObservableField<Integer> batteryIconWhite = new android.databinding.ObservableField<>(R.drawable.ic_battery_power_0_white);
    public final android.databinding.ObservableField<String> orderCode = new android.databinding.ObservableField<>();

    private static RentViewModel instance;
    /**
     * True while a loadRentStatus poll runs, and loadRentStatus returns early while it is set.
     * checkNoActiveRent clears it when polling ends, handleRequestError sets or clears it, and
     * resetLoading clears it.
     */
    private boolean requesting = false;
    /**
     * Device id from the latest bike profile, sent by unlockBike and powerOff. It is null until
     * updateProfile first runs and becomes "0" after a null profile.
     */
    private String gpsId;

    public static RentViewModel getInstance() {
        if (instance == null) instance = new RentViewModel();
        return instance;
    }

    /**
     * Runs only through getInstance. RxBus string events that pass UserEventFilter (the login and
     * logout codes) reach onUserEvent.
     */
    private RentViewModel() {
        // 监听用户事件
        RxBus.getInstance()
                .observeEvent(String.class)
                .filter(UserEventFilter.getInstance())
                .subscribe(UserEventConsumer.create(this), new ErrorHandler());
    }

    /**
     * Also serves as the doOnNext step of the polling chain, so the fields show each poll result
     * before checkNoActiveRent decides whether to keep polling. A null result clears all order and
     * profile fields.
     */
    void applyOrder(OrderResult result) {
        if (result != null) updateOrder(result.getRentorder(), result.getBikeprofile());
        else updateOrder(null, null);
    }

    /**
     * Reached only with non-null results, because loadOrder filters out nulls first. The balance
     * is set before navigating, and loadCurrentOrder runs asynchronously, so the pay page can open
     * before that refresh arrives.
     */
    void doOpenPayPage(BaseFragment target, OrderResult result) {
        // 同步钱包余额
        AccountManager.getInstance().getInfo().balance.set(result.getWalletbalance());
        // 更新当前订单信息
        loadCurrentOrder();
        // 跳转到支付界面
        target.startFragment(PayFragment.newInstance(result.getRentorder()));
    }

    /**
     * Logout clears the order and profile fields; login starts polling with a 60000 ms interval.
     */
    void onUserEvent(String code) {
        if ("rx_event_user_logout".equals(code)) updateOrder(null, null);
        if ("rx_event_user_login".equals(code)) loadRentStatus(60000L);
    }

    /**
     * Same mapping as applyOrder; loadCurrentOrder uses it as its subscriber.
     */
    final void refreshOrder(OrderResult result) {
        if (result != null) updateOrder(result.getRentorder(), result.getBikeprofile());
        else updateOrder(null, null);
    }

    /**
     * Filter on network-state emissions in handleRequestError. A retry fires only when the network
     * reports true, the user is logged in and the bound status is still the renting literal.
     */
    Boolean checkRenting(Boolean network) {
        return network && AccountManager.getInstance().isLoggedIn() && "租用中".equals(orderStatus.get());
    }


    /**
     * Called once for each error that reaches retryWhen. The returned observable decides what the
     * poll does next: an emission resubscribes to getCurrentOrder, and an error ends the chain in
     * the subscriber's ErrorHandler.
     */
    final Observable handleRequestError(Observable observable, long delay, Throwable throwable) {
        if (!AccountManager.getInstance().isLoggedIn()) {
            // 用户没有登陆，不轮询，查询错误直接抛出
            requesting = false;
            // Logged out, so retrying ends with an error, and clearing requesting lets a later
            // loadRentStatus start again.
            return Observable.error((Throwable) null);
        } else {
            requesting = true;
            // Connection failures wait for the network instead of a timer. distinctUntilChanged
            // stops repeated identical network states from each triggering a retry.
            if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
                // 网络错误，等待网络恢复再查
                return NetworkStateObservable
                        .observeNetworkState(YukiApplicationLike.getInstance().getApplication())
                        .distinctUntilChanged()
                        .filter(RentingCheckFunc.create(this));
            }

            // 正常延时轮询
            return observable.delay(delay, TimeUnit.MILLISECONDS).filter(RentErrorFunc.create(this));
        }
    }

    /**
     * Filter in the polling chain that runs after applyOrder. While a poll is active and the
     * result is still renting, it throws so the success becomes an error and retryWhen schedules
     * the next query. Any other result ends polling, clears requesting and passes on to
     * NoopOrderConsumer.
     */
    Boolean checkNoActiveRent(OrderResult orderResult) {
        if (requesting && AccountManager.getInstance().isLoggedIn() && orderResult != null && orderResult.getRentorder() != null && "租用中".equals(orderResult.getRentorder().getStatus())) {
            // 仍在租用中，抛出异常以便继续轮询
            throw new ApiException("have_rent_order", "have_rent_order");
        }
        requesting = false;
        return true;
    }

    /**
     * Success toast; the Boolean payload is ignored, so every emission shows the message.
     */
    static void showPowerOffToast(Boolean ignored) {
        ToastUtils.showCenteredToast("关闭电源成功");
    }

    /**
     * Success toast for unlockBike; the Boolean payload is ignored.
     */
    static void showUnlockSuccess(Boolean ignored) {
        ToastUtils.showCenteredToast("开锁成功");
    }

    /**
     * Filter for RxBus string events; only the two user codes that onUserEvent handles pass.
     */
    static Boolean isUserEvent(String code) {
        return "rx_event_user_logout".equals(code) || "rx_event_user_login".equals(code);
    }

    /**
     * Drops null results in loadOrder, so doOpenPayPage never receives null.
     */
    static Boolean hasResult(OrderResult result) {
        return result != null;
    }

    /**
     * Subscriber of the polling chain; doOnNext has already applied the fields, so nothing is left
     * to do here.
     */
    static void doNothing(OrderResult result) {

    }

    /**
     * The throwable is ignored. The check reads the status that applyOrder last wrote, so delayed
     * retries continue only while the order is still renting and the user is logged in.
     */
    Boolean isRenting(Throwable throwable) {
        return AccountManager.getInstance().isLoggedIn() && "租用中".equals(orderStatus.get());
    }

    /**
     * Handler for retryWhen. RetryErrorFunc maps each error from the errors stream to
     * handleRequestError, together with that same stream and the delay.
     */
    Observable retryWithDelay(long delay, Observable observable) {
        return observable.flatMap(RetryErrorFunc.create(this, observable, delay));
    }

    /**
     * Maps the battery percentage to icons in steps of 20: 0 takes the empty icon, 1 to 20 the 20
     * icon and so on, and anything above 80 or below 0 the full icon. For example, 35 selects the
     * 40 icons and the text "35%".
     */
    private void updateProfile(BikeProfile profile) {
        if (profile != null) {
            if (profile.getBattery() == 0) {
                batteryIcon.set(R.drawable.ic_battery_power_0);
                batteryIconWhite.set(R.drawable.ic_battery_power_0_white);
            } else if (profile.getBattery() > 0 && profile.getBattery() <= 20) {
                batteryIcon.set(R.drawable.ic_battery_power_20);
                batteryIconWhite.set(R.drawable.ic_battery_power_20_white);
            } else if (profile.getBattery() > 20 && profile.getBattery() <= 40) {
                batteryIcon.set(R.drawable.ic_battery_power_40);
                batteryIconWhite.set(R.drawable.ic_battery_power_40_white);
            } else if (profile.getBattery() > 40 && profile.getBattery() <= 60) {
                batteryIcon.set(R.drawable.ic_battery_power_60);
                batteryIconWhite.set(R.drawable.ic_battery_power_60_white);
            } else if (profile.getBattery() > 60 && profile.getBattery() <= 80) {
                batteryIcon.set(R.drawable.ic_battery_power_80);
                batteryIconWhite.set(R.drawable.ic_battery_power_80_white);
            } else {
                batteryIcon.set(R.drawable.ic_battery_power_100);
                batteryIconWhite.set(R.drawable.ic_battery_power_100_white);
            }
            mileageText.set(profile.getMileage() + "KM");
            // The mileage is whole kilometres, so its decimal part is always 0.
            mileageInteger.set(profile.getMileage() + "");
            mileageDecimal.set("0");
            batteryText.set(profile.getBattery() + "%");
            lockPassword.set(profile.getLockpwd());
            gpsId = profile.getGpsid();
        } else {
            batteryIcon.set(R.drawable.ic_battery_power_0);
            batteryIconWhite.set(R.drawable.ic_battery_power_0_white);
            mileageText.set("0KM");
            mileageInteger.set("0");
            mileageDecimal.set("0");
            batteryText.set("0%");
            lockPassword.set("000000");
            gpsId = "0";
        }
    }

    /**
     * Clears requesting so that the next loadRentStatus can start a fresh poll.
     */
    public void resetLoading() {
        requesting = false;
    }

    /**
     * 查询订单状态，成功后跳转到支付界面
     *
     * @param fragment 当前界面
     */
    public void loadOrder(BaseFragment fragment) {
        // The query uses the current orderCode and is bound to the fragment's lifecycle. Errors go
        // to ErrorDialogSubscriber, which shows a dialog only for the invalid point code.
        YukiApi.getInstance().finishOrder(orderCode.get())
                .compose(fragment.bindToLifecycle())
                .filter(NotNullFilter.getInstance())
                .subscribe(PayOpenConsumer.create(this, fragment), new ErrorDialogSubscriber(fragment));
    }

    /**
     * 开锁回调
     *
     * @param v button
     */
    public void unlockBike(View v) {
        // openPower declares GeneralSecurityException, thrown synchronously by the call; the
        // handler only prints it. gpsId comes from the last applied profile.
        try {
            YukiApi.getInstance().openPower(gpsId).subscribe(UnlockSuccessAction.getInstance(), new ErrorHandler());
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
    }

    public void loadCurrentOrder() {
        // One-shot refresh with no polling; it does not touch requesting.
        YukiApi.getInstance().getCurrentOrder().subscribe(OrderRefreshConsumer.create(this), new ErrorHandler());
    }

    public void powerOff(View view) {
        try {
            // Same pattern as unlockBike: the checked exception comes from the call itself, the
            // handler only prints it, and gpsId is taken from the last profile.
            YukiApi.getInstance().closePower(gpsId).subscribe(PowerOffAction.getInstance(), new ErrorHandler());
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * The profile is applied even when the order is null. With a null profile as well,
     * lockPassword ends as "000000" rather than null, and the mileage and battery fields are reset
     * again.
     */
    public void updateOrder(RentOrder order, BikeProfile profile) {
        if (order == null) {
            // 没有正在租用车辆的订单
            orderCode.set(null);
            orderStatus.set(null);
            lockPassword.set(null);
            rentFee.set(0);
            rentSlot.set("0分钟");
            batteryText.set("0%");
            mileageText.set("0KM");
            bikeCode.set(null);
            batteryIcon.set(R.drawable.ic_battery_power_0);
        } else {
            // 有正在租用车辆的订单
            orderCode.set(order.getOrdercode());
            orderStatus.set(order.getStatus());
            bikeCode.set(order.getBikecode());
            rentFee.set(order.getRentfee());
            rentSlot.set(order.getRentslot());
        }

        updateProfile(profile);
    }

    /**
     * 定时轮询查询租赁状态
     *
     * @param delay 轮询间隔
     */
    public void loadRentStatus(long delay) {
        // Prevents a second poll from starting while one is running.
        if (requesting) return;
        if (TextUtils.isEmpty(orderStatus.get()) || "租用中".equals(orderStatus.get())) {
            // 状态为空或者为租用中才会轮询
            BaseActivity activity = (BaseActivity) ActivityStack.findActivity(MainActivity.class);
            if (activity != null) {
                requesting = true;
                // The order of steps matters: doOnNext applies each result, the filter throws
                // while the order is renting, and retryWhen turns that error into a delayed
                // re-query. Only a non-renting result, or an error from the retry logic, reaches
                // the subscriber.
                YukiApi.getInstance()
                        .getCurrentOrder()
                        .compose(activity.bindToLifecycle())
                        .doOnNext(ApplyOrderConsumer.create(this))
                        .filter(RentCheckFunc.create(this))
                        .retryWhen(LoadRetryFunc.create(this, delay))
                        .subscribe(NoopOrderConsumer.getInstance(), new ErrorHandler());
            }
        }
    }
}
