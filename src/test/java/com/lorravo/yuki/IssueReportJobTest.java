/*
 * Robolectric tests that drive the issue-report page the way a user would. Each test starts from a
 * fresh process, logs in with its own phone, opens the page from the map and answers the scanner
 * with decoded text, then ticks issue types, picks a photo and types a description. The checks
 * cover the submit button's enabled state, the remaining-character counter and what the server's
 * answer does to the page. The package-visible helpers at the end open the page, read a type's
 * tick box and complete a scan round trip.
 */
package com.lorravo.yuki;

import static com.lorravo.yuki.ProfileJobTest.awaitDialog;
import static com.lorravo.yuki.ProfileJobTest.login;
import static com.lorravo.yuki.ProfileJobTest.pick;
import static com.lorravo.yuki.ProfileJobTest.serverCall;
import static com.lorravo.yuki.ProfileJobTest.tap;
import static com.lorravo.yuki.TestApp.top;
import static com.lorravo.yuki.ProfileJobTest.type;
import static com.lorravo.yuki.ProfileJobTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.Result;
import com.lorravo.yuki.activity.MainActivity;
import com.lorravo.yuki.activity.ScanActivity;
import com.lorravo.yuki.fragment.IssueReportFragment;
import com.lorravo.yuki.fragment.MainFragment;
import com.lorravo.yuki.fragment.ScanFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Reporting an issue: from the map, a scanned bike, an issue type, a photo and a description. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class IssueReportJobTest {

    @Before
    public void newProcess() throws Exception {
        // Runs before every test, so no login or scanned bike carries over from one test to the
        // next.
        TestApp.newProcess();
    }

    @Test
    public void reportsAScannedBikesIssueWithAPhotoAndClosesThePage() throws Exception {
        MainActivity main = TestApp.start();
        View page = openReport(main, "13900051801");
        scan(main, page, "https://yuki.lorravo.com/bike?code=1000003");
        TestApp.waitFor(() -> TestApp.texts(page).contains("车辆编号：1000003"));
        tap(view(page, "开不了锁"));
        tap(view(page, "刹车失灵"));
        // Ticking a second type unticks the first: the issue types behave as a single choice.
        assertFalse(checked(page, "开不了锁"));
        assertTrue(checked(page, "刹车失灵"));
        // A bike and a type are not enough; submit stays disabled until a photo is picked.
        assertFalse(view(page, "提交").isEnabled());
        tap(view(page, "添加照片"));
        pick(main);
        assertTrue(view(page, "提交").isEnabled());
        type(view(page, "请描述车辆的问题"), "前刹车没有反应");
        // The counter counts down from 120: the seven characters typed leave 120 - 7 = 113.
        assertTrue(TestApp.texts(page).contains("还可以输入113个字"));
        tap(view(page, "提交"));
        awaitDialog("提交成功");
        // A successful submit closes the report page, leaving the map screen on top.
        assertTrue(top(main) instanceof MainFragment);
    }

    @Test
    public void submitWaitsForAScannedBikeTheDescriptionStopsAt120AndARefusalKeepsThePage() throws Exception {
        MainActivity main = TestApp.start();
        View page = openReport(main, "13900051802");
        tap(view(page, "开不了锁"));
        tap(view(page, "添加照片"));
        pick(main);
        // A type and a photo without a scanned bike still leave submit disabled.
        assertFalse(view(page, "提交").isEnabled());
        scan(main, page, "not a bike");
        // Decoded text that is not a bike code gets a toast, and the page still has no bike.
        TestApp.waitFor(() -> "车辆不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(view(page, "提交").isEnabled());

        StringBuilder text = new StringBuilder();
        while (text.length() < 130) text.append("车锁");
        type(view(page, "请描述车辆的问题"), text.toString());
        assertEquals(120, ((EditText) view(page, "请描述车辆的问题")).getText().length());
        assertTrue(TestApp.texts(page).contains("还可以输入0个字"));

        // A bare code, without the URL form, is accepted as well.
        scan(main, page, "1000004");
        TestApp.waitFor(() -> view(page, "提交").isEnabled());
        Fragment report = top(main);
        serverCall("user/logout"); // the server ends the session, so it refuses the report
        tap(view(page, "提交"));
        awaitDialog("没有登录");
        assertTrue(main.getSupportFragmentManager().getFragments().contains(report));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text metrics; the photo tests can't decode a file in this mode
    public void eachIssueTypeRowHoldsItsText() throws Exception {
        TextView type = (TextView) view(openReport(TestApp.start(), "13900051803"), "开不了锁");
        // The row containing the label must be at least as tall as the laid-out text, so the label
        // is not clipped.
        assertTrue(((View) type.getParent()).getHeight() >= type.getLayout().getHeight());
    }

    /** Logged in, the map's 故障上报 opens the report page, whose submit starts disabled. */
    static View openReport(MainActivity main, String phone) throws Exception {
        login(phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // tap asserts the button is shown and enabled, so this fails if the map screen is not on
        // top.
        tap(view(top(main).getView(), "故障上报"));
        assertTrue(top(main) instanceof IssueReportFragment);
        View page = top(main).getView();
        assertFalse(view(page, "提交").isEnabled());
        return page;
    }

    /** Whether the issue type's box is ticked. */
    static boolean checked(View page, String type) {
        // Depends on the row layout: the label and its CheckBox share a parent, with the box as
        // its second child.
        return ((CheckBox) ((ViewGroup) view(page, type).getParent()).getChildAt(1)).isChecked();
    }

    /** Taps 扫码 and answers the scanner with this decoded text, as the camera would. */
    static void scan(MainActivity main, View page, String text) throws Exception {
        tap(view(page, "扫码"));
        // The scanner is opened for a result; the recorded intent is used to build a real
        // ScanActivity.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, request.intent).setup().get();
        ((ScanFragment) scan.getSupportFragmentManager().findFragmentById(R.id.layout_root))
                .handleResult(new Result(text, null, null, null));
        // Hands the scanner's result code and intent back to the main activity, as the system does
        // when the scanner finishes.
        shadowOf(main).receiveResult(request.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // Runs pending main-thread work so the page has handled the result before the caller
        // checks it.
        TestApp.idle();
    }
}
