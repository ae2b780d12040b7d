/*
 * Robolectric tests of returning a rented bike and paying for the ride. Each test starts a fresh
 * app process, opens the main screen against the local server, and signs a rider in through
 * RentJobTest.rider. It then drives the screens by clicking labelled views and waiting on the main
 * looper. The ride helper scans and rents a bike, then returns it until the pay page is on top.
 * The @After method puts the static payment answers and singletons back so the next test starts
 * from the same defaults.
 */
package com.lorravo.yuki;

import static com.lorravo.yuki.TestApp.await;
import static com.lorravo.yuki.RentJobTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.lorravo.yuki.activity.MainActivity;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.fragment.PayFragment;
import com.lorravo.yuki.model2.RentViewModel;
import com.lorravo.yuki.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Returning the bike and paying the ride. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReturnPayJobTest {

    @Before
    public void newProcess() throws Exception {
        TestApp.newProcess();
    }

    @After
    public void reset() {
        // With the answer set to false, the next WeChat attempt gets the not-installed toast that
        // the first test checks for.
        WXAPIFactory.setTestAnswer(false, -2);
        // Cleared so that a later wait on lastReq sees only a request that test makes itself.
        WXAPIFactory.lastReq = null;
        // This is the status under which the first test's default payment attempt ends in the
        // failure toast.
        PayTask.setTestStatus("6001");
        AccountManager.getInstance().logout();
        // newProcess clears the AccountManager singleton but not RentViewModel's, so its loading
        // state is reset here.
        RentViewModel.getInstance().resetLoading();
    }

    @Test
    public void returnOpensThePayPageAndAnUnpaidRideIsPaidOnceTheServerIsNotified() throws Exception {
        MainActivity main = TestApp.start();
        RentJobTest.rider("13900031401", true);
        View screen = main.getWindow().getDecorView();

        // The first ride: the new user's cash coupon takes the whole fee.
        ride(main, "1000001");
        // The first five visible texts are the status, the duration, the fee, the balance label
        // and the balance: 0.00 paid, with the balance untouched.
        assertEquals(Arrays.asList("已支付", "1分钟", "0.00", "余额：", "0.00元"), TestApp.texts(screen).subList(0, 5));
        // Going back to the map lets the next ride start from the scanner on the main screen.
        main.onBackPressed();
        TestApp.idle();

        // The second: 20% off, no balance: the rest is unpaid.
        ride(main, "1000001");
        // Fee 1.00 with 20% off gives a discount of -0.20 and 0.80 still to pay, since nothing was
        // deducted from the balance.
        click(main, "费用明细");
        assertTrue(TestApp.texts(screen).containsAll(Arrays.asList("待支付", "1分钟", "0.80", "1.00元", "-0.20元", "已抵扣0.00元")));

        // The default method fails, and the page stays unpaid for the WeChat attempts.
        click(main, "确认支付");
        TestApp.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        click(main, "微信支付");
        click(main, "确认支付");
        assertEquals("当前手机未安装微信", ShadowToast.getTextOfLatestToast());
        TestApp.waitFor(() -> TestApp.texts(screen).contains("待支付"));

        // WeChat pays; the gateway tells the server, then WeChat answers the app.
        WXAPIFactory.setTestAnswer(true, 0);
        // Cleared again so that waitFor fires only on the request made by this click.
        WXAPIFactory.lastReq = null;
        click(main, "确认支付");
        TestApp.waitFor(() -> WXAPIFactory.lastReq != null);
        // The amount 0.8 matches the unpaid figure shown above, and the prepayId ties the notice
        // to this order.
        assertTrue(TestApp.server().notifyPaid(((PayReq) WXAPIFactory.lastReq).prepayId, 0.8));
        // The intent taken from RentJobTest.started builds WXPayEntryActivity as if WeChat had
        // answered, and only then does the page turn paid.
        Robolectric.buildActivity(WXPayEntryActivity.class, RentJobTest.started(main, WXPayEntryActivity.class)).setup();
        TestApp.waitFor(() -> TestApp.texts(screen).contains("已支付"));
    }

    @Test
    public void aBikeAwayFromAPointIsNotTakenBackAndTheBalancePaysARide() throws Exception {
        MainActivity main = TestApp.start();
        RentJobTest.rider("13900031402", true);
        // A recharge of 5 that the server is told was paid leaves a balance of 5 before the first
        // ride.
        await(YukiApi.getInstance().createAlipayRecharge(5));
        assertTrue(TestApp.server().notifyPaid(TestApp.server().lastTradeNo(), 5));
        View screen = main.getWindow().getDecorView();

        RentJobTest.scanText(main, RentJobTest.openScanner(main), "1000002", "1000002");
        RentJobTest.rent(main);
        // This point is away from any bike point, so the return is refused with the
        // no-parking-point dialog.
        TestApp.server().moveBike("1000002", 30.2500, 120.1500);
        click(main, "还车");
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("附近暂无停车点"));
        // Dismissed so that the next return's result is read from the screen and not from this
        // dialog.
        ShadowDialog.getLatestDialog().dismiss();

        // This puts the bike close to LAT/LNG (30.2585, 120.1635), the seed's first point, so the
        // return is accepted.
        TestApp.server().moveBike("1000002", 30.2590, 120.1640);
        click(main, "还车");
        TestApp.waitFor(() -> TestApp.texts(screen).contains("已支付"));
        main.onBackPressed();
        TestApp.idle();

        ride(main, "1000002");
        // The 0.80 fee comes out of the balance: 5.00 - 0.80 = 4.20.
        assertEquals(Arrays.asList("已支付", "1分钟", "0.80", "余额：", "4.20元"), TestApp.texts(screen).subList(0, 5));
    }

    /** Rents the bike from its card, then returns it from the riding panel: the pay page opens. */
    private static void ride(MainActivity main, String bikecode) throws Exception {
        // The bike code is passed both as the scanned text and as the expected bike.
        RentJobTest.scanText(main, RentJobTest.openScanner(main), bikecode, bikecode);
        RentJobTest.rent(main);
        click(main, "还车");
        // Both conditions are needed, because the pay page only counts once the riding panel's
        // return button is no longer shown.
        TestApp.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.activity_main) instanceof PayFragment
                && !TestApp.texts(main.getWindow().getDecorView()).contains("还车"));
    }
}
