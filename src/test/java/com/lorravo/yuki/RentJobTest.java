/*
 * Robolectric tests for renting start from the map and build the scanner activity by hand from the
 * intent the app started. They then either type a bike code or feed a scan result in, and check
 * the bike card, the lock-password dialog, the riding panel and the power buttons. Riders are set
 * up through direct API calls, while renting itself goes through the UI. The static helpers find
 * and click views by exact text or content description, pick the started scanner out of the other
 * started activities, and carry a scan result back to the map by hand. After each test, any open
 * ride is ended and the user is logged out.
 */
package com.lorravo.yuki;

import static com.lorravo.yuki.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.zxing.Result;
import com.lorravo.yuki.activity.MainActivity;
import com.lorravo.yuki.activity.ScanActivity;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.fragment.ScanFragment;
import com.lorravo.yuki.model.OrderResult;
import com.lorravo.yuki.model2.RentViewModel;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Renting a bike (scan or type its code), riding with the lock tip, the ride's time and fee, power on/off. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RentJobTest {

    @Before
    public void newProcess() throws Exception {
        TestApp.newProcess();
    }

    /** Ends a ride left open (frees the bike for other tests) and logs out, which clears the app's ride. */
    @After
    public void endRideAndLogout() throws Exception {
        // An open ride can only be queried while logged in; a null current order means there is
        // nothing to finish.
        if (AccountManager.getInstance().isLoggedIn()) {
            OrderResult open = await(YukiApi.getInstance().getCurrentOrder());
            if (open != null) await(YukiApi.getInstance().finishOrder(open.getRentorder().getOrdercode()));
        }
        AccountManager.getInstance().logout();
        RentViewModel.getInstance().resetLoading();
    }

    @Test
    public void typedCodeRentsTheBikeAndRides() throws Exception {
        MainActivity main = TestApp.start();
        rider("13900031301", true);

        ScanActivity scan = openScanner(main);
        click(scan, "手动输入编号");
        // Advancing the clock 300 ms lets the timed UI work of the switch run before the code
        // field is read.
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        TextView code = (TextView) scan.findViewById(R.id.pswView);
        View submit = scan.findViewById(R.id.btn_submit);
        // Six digits keep submit disabled; seven, as in the codes below, enable it.
        code.setText("100000");
        assertFalse(submit.isEnabled());
        // An unknown code is refused and the unlock progress closes.
        code.setText("1999999");
        submit.performClick();
        TestApp.waitFor(() -> "车辆不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        code.setText("1000003");
        assertTrue(submit.isEnabled());
        submit.performClick();
        // A known code makes the scanner finish, which returns the code to the map.
        TestApp.waitFor(() -> scan.isFinishing());

        View screen = main.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.texts(screen).contains("1000003"));
        assertTrue(TestApp.texts(screen).containsAll(Arrays.asList("1.50", "20.0公里")));
        // The battery icon is the second child of the parent of the code's text.
        View battery = ((ViewGroup) find(screen, "1000003").getParent()).getChildAt(1);
        assertEquals(R.drawable.ic_battery_power_40, shadowOf(((ImageView) battery).getDrawable()).getCreatedFromResId());

        click(main, "立即用车");
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View tip = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The tip shows the lock password as the server returned it for this rent.
        assertTrue(TestApp.texts(tip).contains("开锁密码：275536"));
        click(tip, "我知道了");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After the tip is closed, the map is in riding mode.
        assertTrue(TestApp.texts(screen).containsAll(Arrays.asList("租用中", "还车")));

        // The panel's time and fee come from the server: a stale panel is refreshed when the map returns.
        RentViewModel.getInstance().rentSlot.set("0分钟");
        RentViewModel.getInstance().rentFee.set(0);
        TestApp.idle();
        // The stale values show right away, proving the later text comes from a refresh.
        assertTrue(TestApp.texts(screen).contains("0分钟，费用0.00元"));
        // Pausing and resuming the activity is what triggers the panel's refresh from the server,
        // here reading one minute and 1.50.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        TestApp.waitFor(() -> TestApp.texts(screen).contains("1分钟，费用1.50元"));

        // Folding the panel shows the power buttons; the server accepts only a valid signature.
        click(main, "收起");
        // Advancing the clock 600 ms lets the fold finish so the power buttons are shown when
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);

        click(main, "开锁");
        TestApp.waitFor(() -> "开锁成功".equals(ShadowToast.getTextOfLatestToast()));
        click(main, "关闭电源");
        TestApp.waitFor(() -> "关闭电源成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void scannedTextShowsTheBikeAndARefusedCameraIsSaid() throws Exception {
        MainActivity main = TestApp.start();
        rider("13900031302", true);

        ScanActivity scan = openScanner(main);
        // Answers the permission fragment's request directly with a denied camera, which the
        // scanner reports by toast.
        RxPermissions.RequestFragment ask = (RxPermissions.RequestFragment) scan.getFragmentManager().findFragmentByTag("RxPermissions");
        ask.onRequestPermissionsResult(42, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        TestApp.idle();
        assertEquals("没有拍照的权限,无法为您提供扫一扫的功能", ShadowToast.getTextOfLatestToast());

        // The scanned text can be a URL whose code parameter names the bike; the map then shows
        // 1000004.
        scanText(main, scan, "https://yuki.example/b?code=1000004", "1000004");
        assertTrue(TestApp.texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("1.00", "47.0公里")));
    }

    @Test
    public void aRefusedRentShowsTheServersMessageAndLeavesTheMap() throws Exception {
        MainActivity main = TestApp.start();
        rider("13900031303", false);
        scanText(main, openScanner(main), "1000004", "1000004");
        click(main, "立即用车");
        // Without a deposit the server refuses the rent, and its message is shown by toast.
        TestApp.waitFor(() -> "请先缴纳押金".equals(ShadowToast.getTextOfLatestToast()));
        // No return button means the map never entered riding mode.
        assertFalse(TestApp.texts(main.getWindow().getDecorView()).contains("还车"));
    }

    // ---- helpers shared with ReturnPayJobTest ----

    /** Logs a new user in through the app's own calls, verifies the identity and, if asked, pays the deposit. */
    static void rider(String phone, boolean deposit) throws Exception {
        await(YukiApi.getInstance().sendTextCaptcha(phone));
        await(AccountManager.getInstance().login(phone, TestApp.server().captchaFor(phone)));
        await(YukiApi.getInstance().authenticateIdentity("张三", "11010519491231002X"));
        if (deposit) {
            await(YukiApi.getInstance().createAlipayDeposit());
            assertTrue(TestApp.server().notifyPaid(TestApp.server().lastTradeNo(), 199.0));
        }
        // Fetching the account last makes the app's copy include the verification and any deposit.
        await(AccountManager.getInstance().fetchAccount());
    }

    static ScanActivity openScanner(MainActivity main) {
        click(main, "扫码用车");
        // Robolectric does not launch started activities, so the scanner is built from the intent
        // the map started for it.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, started(main, ScanActivity.class)).setup().get();
        TestApp.idle();
        return scan;
    }

    /** The camera scanner reads a text; its result goes back to the map, which asks for the bike and shows its card. */
    static void scanText(MainActivity main, ScanActivity scan, String text, String bikecode) throws Exception {
        ((ScanFragment) scan.getSupportFragmentManager().findFragmentById(R.id.layout_root)).handleResult(new Result(text, null, null, null));
        // A handled result finishes the scanner.
        assertTrue(scan.isFinishing());
        // The scanner's result code and intent are delivered to the map by hand, as Robolectric
        // would not pass them back.
        shadowOf(main).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        TestApp.waitFor(() -> TestApp.texts(main.getWindow().getDecorView()).contains(bikecode));
    }

    /** From the bike card: rent, then close the lock password tip; the map is in riding mode. */
    static void rent(MainActivity main) throws Exception {
        click(main, "立即用车");
        // Polls until the lock-password tip is showing, then closes it.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了");
        // The return button appears only in riding mode.
        TestApp.waitFor(() -> TestApp.texts(main.getWindow().getDecorView()).contains("还车"));
    }

    /** The next activity the app started of this class (the permission requests are started activities too). */
    static Intent started(Activity from, Class<? extends Activity> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (!cls.getName().equals(next.getComponent().getClassName())) next = shadowOf(from).getNextStartedActivity();
        return next;
    }

    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    static void click(View root, String text) {
        View view = find(root, text);
        // On failure the message lists every text under the root.
        assertNotNull("no view '" + text + "' in " + TestApp.texts(root), view);
        view.performClick();
        TestApp.idle();
    }

    static View find(View view, String text) {
        if (!view.isShown()) return null;
        // Matches visible text first, then the content description; there is no hint matching
        // here.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (text.equals(view.getContentDescription())) return view;
        if (view instanceof ViewGroup) {
            // Depth-first in child order, returning the first match.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
