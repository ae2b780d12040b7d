/*
 * Drives the wallet screens of a started MainActivity under Robolectric against the backend that
 * TestApp.server returns. Each test logs in with a captcha read from that server, opens the wallet
 * from the drawer, then taps through balance recharge, deposit withdrawal or deposit payment and
 * checks which fragment TestApp.top reports afterwards. PayTask and WXAPIFactory answer with
 * whatever status the test last set. Money is credited only when the test itself calls the
 * server's notifyPaid with the trade number the app asked for. The click, find, first and tap
 * helpers search a fragment's view tree by text or by type, and click and tap call TestApp.idle
 * after acting.
 */
package com.lorravo.yuki;

import static com.lorravo.yuki.TestApp.top;
import static com.lorravo.yuki.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lorravo.yuki.activity.MainActivity;
import com.lorravo.yuki.api.RxBus;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.fragment.BalanceRechargeFragment;
import com.lorravo.yuki.fragment.DepositRechargeFragment;
import com.lorravo.yuki.fragment.DepositWithdrawFragment;
import com.lorravo.yuki.fragment.UserInitFlowFragment;
import com.lorravo.yuki.fragment.WalletFragment;
import com.lorravo.yuki.pay.PayResult;
import com.lorravo.yuki.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.YukiServer;
import rx.Subscription;

/** The wallet: balance recharge, deposit pay and deposit withdraw, from the drawer's wallet. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalletJobTest {

    @Before
    public void newProcess() throws Exception {
        TestApp.newProcess();
    }

    @After
    public void unpaidAgain() {
        // The tests switch these doubles to paying answers part way through, so they are put back
        // to the unpaid answers that each test's first pay attempt relies on.
        PayTask.setTestStatus("6001");
        WXAPIFactory.setTestAnswer(false, -2);
    }

    @Test
    public void rechargeAddsToTheBalanceOnlyWhenTheServerIsNotified() throws Exception {
        MainActivity main = TestApp.start();
        login("13900040001");
        Fragment wallet = openWallet(main);
        // A fresh login shows a balance of 0.00 and a deposit of 0元.
        assertTrue(TestApp.texts(wallet.getView()).containsAll(Arrays.asList("0.00", "0元")));
        click(wallet.getView(), "充值");
        Fragment recharge = top(main);
        assertTrue(recharge instanceof BalanceRechargeFragment);
        AtomicInteger answers = new AtomicInteger();
        // Counts every PayResult posted on RxBus, so the check after the failed payment can prove
        // that one tap produced exactly one answer.
        Subscription counting = RxBus.getInstance().observeEvent(PayResult.class).subscribe(r -> answers.incrementAndGet());

        // 15 then 30: one preset at a time; one tap on pay asks Alipay once, for 30; it answers unpaid.
        click(recharge.getView(), "15 元");
        click(recharge.getView(), "30 元");
        // Choosing the 30 preset unchecks 15, so only one preset is ever selected.
        assertFalse(((CheckBox) recharge.getView().findViewById(R.id.rbtn_money_15)).isChecked());
        // Sends a real down and up touch pair instead of calling performClick, so the count covers
        // everything the touch path sets off.
        tap(recharge.getView().findViewById(R.id.submit_button));
        TestApp.waitFor(() -> ShadowToast.showedToast("支付失败"));
        assertEquals(1, answers.get());
        counting.unsubscribe();
        // The order string handed to Alipay carries the amount with two decimals, for example 30
        // becomes total_amount=30.00. The assertion message prints the whole string when the check
        // fails.
        assertTrue(PayTask.lastOrderInfo, PayTask.lastOrderInfo.contains("total_amount=30.00"));
        // A failed payment leaves the recharge page on top.
        assertSame(recharge, top(main));

        // A lone "." is no amount yet: pay waits for a number.
        first(recharge.getView(), EditText.class).setText(".");
        TestApp.idle();
        assertFalse(recharge.getView().findViewById(R.id.submit_button).isEnabled());
        // A typed amount unchecks the preset; WeChat pays it, once the test's own calls confirm it.
        first(recharge.getView(), EditText.class).setText("12.5");
        TestApp.idle();
        assertFalse(((CheckBox) recharge.getView().findViewById(R.id.rbtn_money_30)).isChecked());
        click(recharge.getView(), "微信支付");
        WXAPIFactory.setTestAnswer(true, 0);
        // Saves the trade number from the Alipay attempt so awaitTrade can tell the WeChat trade
        // apart from it.
        String unpaid = TestApp.server().lastTradeNo();
        // Calls performClick directly, without the helper's idle step, and then polls the server
        // for the new trade instead.
        recharge.getView().findViewById(R.id.submit_button).performClick();
        // notifyPaid returns true only if the server accepted this trade with this amount.
        assertTrue(TestApp.server().notifyPaid(awaitTrade(unpaid), 12.5));
        Intent[] wechat = new Intent[1];
        // getNextStartedActivity takes started intents one by one, and the loop skips any that are
        // not for WXPayEntryActivity. The one-element array lets the lambda hand the matching
        // intent out.
        TestApp.waitFor(() -> (wechat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && wechat[0].getComponent().getClassName().equals(WXPayEntryActivity.class.getName()));
        // Builds the WeChat callback activity from the captured intent, which plays the payment
        // answer back into the app.
        Robolectric.buildActivity(WXPayEntryActivity.class, wechat[0]).setup();
        TestApp.waitFor(() -> top(main) == wallet && TestApp.texts(wallet.getView()).contains("12.50"));

        // The deposit button goes by the deposit, not by the balance: no deposit, no withdraw page.
        click(wallet.getView(), "押金");
        assertTrue(top(main) instanceof UserInitFlowFragment);
    }

    @Test
    public void depositIsWithdrawnOnlyWithNoRideOpenThenPaidAgain() throws Exception {
        YukiServer server = TestApp.server();
        MainActivity main = TestApp.start();
        login("13900040002");
        // Verifies the identity and asks for an Alipay deposit through the API, skipping the UI.
        // The deposit is then credited with 199.0, which must match the amount the server asked
        // for.
        await(YukiApi.getInstance().authenticateIdentity("张三", "11010519491231002X"));
        await(YukiApi.getInstance().createAlipayDeposit());
        assertTrue(server.notifyPaid(server.lastTradeNo(), 199.0));
        Fragment wallet = openWallet(main);
        TestApp.waitFor(() -> TestApp.texts(wallet.getView()).contains("199元"));

        // With a ride open the server refuses the confirmed withdrawal.
        String bike = await(YukiApi.getInstance().getBikesByStation("HZ0001")).getBikeprofiles().get(0).getBikecode();
        // Opens a ride on the first bike at station HZ0001, which makes the withdrawal below fail.
        String ride = await(YukiApi.getInstance().addOrder(bike)).getRentorder().getOrdercode();
        click(wallet.getView(), "押金");
        Fragment withdraw = top(main);
        assertTrue(withdraw instanceof DepositWithdrawFragment);
        click(withdraw.getView(), "退还押金");
        // Withdrawing asks for confirmation in a dialog, and the dialog's 确定 button sends the
        // request.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        TestApp.waitFor(() -> ShadowToast.showedToast("有未完成的订单，不能退还押金"));
        assertSame(withdraw, top(main));

        // The ride ended, it is withdrawn.
        await(YukiApi.getInstance().finishOrder(ride));
        click(withdraw.getView(), "退还押金");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        TestApp.waitFor(() -> top(main) == wallet && TestApp.texts(wallet.getView()).contains("0元"));

        // Without one, the deposit page pays it: unpaid it stays 0; notified, it is back and the page closes.
        click(wallet.getView(), "押金");
        Fragment pay = top(main);
        // Unlike the first test's user, this user has a verified identity, so a zero deposit opens
        // the payment page instead of UserInitFlowFragment.
        assertTrue(pay instanceof DepositRechargeFragment);
        click(pay.getView(), "确认支付");
        // Relies on the unpaid Alipay answer that unpaidAgain restores.
        TestApp.waitFor(() -> ShadowToast.showedToast("支付失败"));
        assertSame(pay, top(main));
        // Switches the Alipay double to the status this test treats as paid.
        PayTask.setTestStatus("9000");
        String unpaid = server.lastTradeNo();
        find(pay.getView(), "确认支付").performClick();
        assertTrue(server.notifyPaid(awaitTrade(unpaid), 199.0));
        TestApp.waitFor(() -> top(main) == wallet && TestApp.texts(wallet.getView()).contains("199元"));
    }

    private static void login(String phone) throws Exception {
        YukiServer server = TestApp.server();
        await(YukiApi.getInstance().sendTextCaptcha(phone));
        // The captcha is the last one the server recorded for this phone. await blocks until the
        // login call has finished.
        await(AccountManager.getInstance().login(phone, server.captchaFor(phone)));
    }

    private static Fragment openWallet(MainActivity main) throws Exception {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_wallet, 0);
        TestApp.idle();
        Fragment wallet = top(main);
        assertTrue(wallet instanceof WalletFragment);
        return wallet;
    }

    /**
     * Polls every 10 ms for up to 10 seconds until the server's newest trade number is neither
     * null nor the previous one, then returns it. For example, with previous set to the Alipay
     * trade, the loop keeps waiting while the WeChat request is still on its way. After 10 seconds
     * it fails with AssertionError.
     */
    private static String awaitTrade(String previous) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        String now;
        while ((now = TestApp.server().lastTradeNo()) == null || now.equals(previous)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no payment asked");
            Thread.sleep(10);
        }
        return now;
    }

    /** Clicks the shown view with this text, or its nearest ancestor that takes clicks. */
    static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no " + text + " in " + TestApp.texts(root));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        TestApp.idle();
    }

    /**
     * Searches depth first, parent before children, for the first view whose whole text equals the
     * given text. A view that is not shown, for example because an ancestor is hidden, cuts off
     * its whole subtree. Returns null when nothing matches.
     */
    static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the first view of this type in depth-first order, starting with the root itself.
     * Unlike find, it does not check whether the view is shown.
     */
    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger's tap: down and up on the view, as the touch system delivers it. */
    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Both events share the same down time, and the up comes 50 ms after it. The point (1, 1)
        // is in the view's own coordinates, just inside its top-left corner.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        TestApp.idle();
    }
}
