/*
 * Robolectric tests drive the profile screens through the real MainActivity against the test
 * backend. Each test logs in, opens a screen from the drawer, taps and types into views found by
 * their visible text, and then checks both what the views show and what the server stores. The
 * static helpers are reused across tests: view and find locate a shown view, tap walks up to a
 * clickable ancestor, pick answers the image picker with a generated JPEG, and serverCall reads
 * the account straight from the server using the app's own token. Most steps idle or poll after
 * acting because network replies and UI updates arrive asynchronously.
 */
package com.lorravo.yuki;

import static com.lorravo.yuki.TestApp.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import com.lorravo.yuki.activity.MainActivity;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.databinding.LoginFragmentBinding;
import com.lorravo.yuki.fragment.LoginFragment;
import com.lorravo.yuki.fragment.MainFragment;
import com.lorravo.yuki.fragment.UserCenterFragment;
import com.lorravo.yuki.fragment.UserInitFlowFragment;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import backend.YukiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile: user center and avatar, the first-login flow, student authentication. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileJobTest {

    @Before
    public void newProcess() throws Exception {
        TestApp.newProcess();
    }

    @After
    public void unpaid() {
        // Runs after every test, even a failed one, so the "9000" status set in the first-login
        // test never carries over into the next test's payments.
        PayTask.setTestStatus("6001");
    }

    @Test
    public void userCenterShowsTheAccountAndUploadsANewAvatar() throws Exception {
        MainActivity main = TestApp.start();
        login("13900051701");
        View center = openUserCenter(main);
        // The texts come in view order: the title, the student row with the phone and its status,
        // then the real-name row. With no name set, the real-name row shows only its status;
        // compare the list checked after the first-login flow, where the name sits between label
        // and status.
        assertEquals(Arrays.asList("个人中心", "学生认证", "13900051701", "未认证", "实名认证", "未认证"), TestApp.texts(center));

        // The user center's account fetch lands first, as it does long before a user picks a photo.
        Thread.sleep(500);
        TestApp.idle();
        // Granting camera and storage first lets the avatar tap start the image picker directly,
        // which pick expects as the next activity started for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(view(center, "更换头像"));
        String photo = pick(main);
        // The account shows the picked local path as soon as pick returns, while the server's copy
        // is polled until its avatarimage holds an http URL.
        assertEquals(photo, AccountManager.getInstance().getInfo().avatar.get());
        TestApp.waitFor(() -> serverProfile().contains("\"avatarimage\":\"http"));
    }

    @Test
    public void firstLoginFlowRightAfterLoginTakesIdentityThenDepositBackToTheMap() throws Exception {
        MainActivity main = TestApp.start();
        String phone = "13900051702";
        // This test logs in through the home screen's button and the login form, unlike the login
        // helper, which uses API calls.
        tap(LoginJobTest.home(main).bottomButton);
        TestApp.waitFor(() -> top(main) instanceof LoginFragment);
        LoginFragmentBinding login = DataBindingUtil.getBinding(top(main).getView());
        type(login.accountInput, phone);
        tap(login.sendCodeButton);
        TestApp.waitFor(() -> TestApp.server().captchaFor(phone) != null);
        // The server's captcha for the phone goes into the password field, and signing up with it
        // logs the new account in.
        type(login.passwordInput, TestApp.server().captchaFor(phone));
        tap(login.signUpButton);
        TestApp.waitFor(() -> top(main) instanceof UserInitFlowFragment);
        View flow = top(main).getView();
        EditText name = (EditText) view(flow, "真实姓名"), id = (EditText) view(flow, "身份证号码");
        View submit = view(flow, "提交");
        // Submit is enabled only while both fields are non-empty: ID alone leaves it off, adding
        // the name turns it on, and clearing the ID turns it off again.
        type(id, "11010519491231002X");
        assertFalse(submit.isEnabled());
        type(name, "张三");
        assertTrue(submit.isEnabled());
        type(id, "");
        assertFalse(submit.isEnabled());
        type(id, "11010519491231002X");
        tap(submit);
        // Polls the account's authStatus because the verification reply arrives asynchronously;
        // the dialog message is checked only after it.
        TestApp.waitFor(() -> "已认证".equals(AccountManager.getInstance().getInfo().authStatus.get()));
        assertEquals("身份认证成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // After verification the same view hides the identity fields and shows the deposit step.
        assertFalse(name.isShown());
        assertFalse(submit.isShown());
        assertTrue(TestApp.texts(flow).contains("押金充值"));

        // The trade number from before paying lets the loop below tell when the app's new payment
        // order has reached the server.
        String before = TestApp.server().lastTradeNo();
        PayTask.setTestStatus("9000");
        view(flow, "确认支付").performClick(); // no idling: the gateway confirms before the app hears back
        // Plain sleeps, not waitFor, keep the main looper from being idled while the server
        // records the new trade number.
        while (TestApp.server().lastTradeNo() == null || TestApp.server().lastTradeNo().equals(before)) {
            Thread.sleep(20);
        }
        // The server's notify for 199.0 is what credits the deposit; the app only sees it after
        // that, hence the poll on the deposit field.
        assertTrue(TestApp.server().notifyPaid(TestApp.server().lastTradeNo(), 199.0));
        TestApp.waitFor(() -> AccountManager.getInstance().getInfo().deposit.get() == 199.0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // A paid deposit returns the flow to the map without finishing the activity.
        assertTrue(top(main) instanceof MainFragment);
        assertFalse(main.isFinishing());
        View center = openUserCenter(main);
        assertEquals(Arrays.asList("个人中心", "学生认证", phone, "未认证", "实名认证", "张三", "已认证"), TestApp.texts(center));
        // Once verified, the real-name row opens nothing, so the user center stays on top.
        tap(view(center, "实名认证"));
        assertTrue(top(main) instanceof UserCenterFragment);
        Toolbar bar = (Toolbar) center.findViewById(R.id.toolbar);
        // The toolbar's navigation button is its ImageButton child; tapping it must pop back to
        // the map without finishing the activity.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) tap(bar.getChildAt(i)); // the back arrow
        }
        assertTrue(top(main) instanceof MainFragment);
        assertFalse(main.isFinishing());
    }

    @Test
    public void studentAuthSendsNumberSchoolAndPhotoThenTheFormNoLongerOpens() throws Exception {
        MainActivity main = TestApp.start();
        login("13900051703");
        View center = openUserCenter(main);
        fillStudentForm(main, center);
        tap(view(top(main).getView(), "提交认证"));
        awaitDialog("提交成功");
        // Advancing the main looper's clock two seconds lets the steps timed after the success
        // dialog run; the form has then closed back to the user center.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(top(main) instanceof UserCenterFragment);
        // Only the student row turns verified, while the real-name row stays unverified.
        TestApp.waitFor(() -> TestApp.texts(center).equals(Arrays.asList("个人中心", "学生认证", "13900051703", "已认证", "实名认证", "未认证")));
        assertTrue(serverProfile().contains("\"studentno\":\"20170001\",\"schoolname\":\"浙江大学\""));
        // A verified student row no longer opens the form.
        tap(view(center, "学生认证"));
        assertTrue(top(main) instanceof UserCenterFragment);
    }

    @Test
    public void studentAuthShowsTheServersRefusal() throws Exception {
        MainActivity main = TestApp.start();
        login("13900051704");
        String photo = fillStudentForm(main, openUserCenter(main));
        // the account is verified meanwhile by another submission, so this one is refused
        YukiApi.uploadStudentImage(new File(photo), "20170002", "浙江大学", (written, total) -> { }).subscribe();
        // The direct API upload must be verified on the server before the form submits, so that
        // the app's submission is the one refused.
        TestApp.waitFor(() -> serverProfile().contains("\"studentauth\":\"已认证\""));
        View form = top(main).getView();
        tap(view(form, "提交认证"));
        awaitDialog("已通过学生认证");
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // Unlike a success, a refusal leaves the same form view on top after the same two seconds.
        assertEquals(form, top(main).getView());
    }

    // --- helpers ---

    static View openUserCenter(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_home, 0);
        // Idling lets the drawer's fragment transaction run before the user center is checked.
        TestApp.idle();
        assertTrue(top(main) instanceof UserCenterFragment);
        return top(main).getView();
    }

    /** From the user center to a filled student form; submit waits for number, school and photo. */
    static String fillStudentForm(MainActivity main, View center) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(view(center, "学生认证"));
        View form = top(main).getView();
        type(view(form, "学号"), "20170001");
        type(view(form, "学校名称"), "浙江大学");
        // Number and school alone leave submit disabled; the photo picked next is what enables it.
        assertFalse(view(form, "提交认证").isEnabled());
        tap(view(form, "添加照片"));
        String photo = pick(main);
        assertTrue(view(form, "提交认证").isEnabled());
        return photo;
    }

    /** Waits for the dialog (the HUD's status) with this message. */
    static void awaitDialog(String message) throws Exception {
        // The null check covers the time before any alert dialog has been shown, and the message
        // match skips older dialogs.
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }

    /** Taps the view as a finger would: the nearest clickable view from it up takes the click. */
    static void tap(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        // A label inside a clickable row therefore clicks the row, and idling lets the click's
        // work finish before callers assert.
        view.performClick();
        TestApp.idle();
    }

    static void type(View field, String text) {
        ((EditText) field).setText(text);
        // Idling lets text watchers update state such as a submit button's enabled flag before the
        // caller asserts on it.
        TestApp.idle();
    }

    /** The shown view with this exact text, hint or content description. */
    static View view(View root, String text) {
        View found = find(root, text);
        // Failing with the searched text names the missing view instead of a later
        // NullPointerException.
        if (found == null) throw new AssertionError("no view " + text);
        return found;
    }

    private static View find(View view, String text) {
        // isShown is false if this view or any ancestor is not visible, so a hidden branch is
        // skipped whole.
        if (!view.isShown()) return null;
        // String.valueOf turns a null description or hint into a string, so views without them are
        // compared without throwing.
        if (text.equals(String.valueOf(view.getContentDescription())) || view instanceof TextView
                && (text.equals(((TextView) view).getText().toString()) || text.equals(String.valueOf(((TextView) view).getHint())))) {
            return view;
        }
        // The search is depth-first in child order, and the first match wins, so a duplicated
        // label resolves to the earliest view in the tree.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static void login(String phone) throws Exception {
        YukiServer server = TestApp.server();
        // Errors are only printed here; a failed captcha or login shows up as the waitFor below
        // timing out.
        YukiApi.getInstance().sendTextCaptcha(phone).subscribe(ok -> { }, Throwable::printStackTrace);
        TestApp.waitFor(() -> server.captchaFor(phone) != null);
        AccountManager.getInstance().login(phone, server.captchaFor(phone)).subscribe(r -> { }, Throwable::printStackTrace);
        // Login is complete once the account's phone field holds this number.
        TestApp.waitFor(() -> phone.equals(AccountManager.getInstance().getInfo().phone.get()));
    }

    /** Answers the image picker the screen started with a real small JPEG; returns its path. */
    static String pick(MainActivity main) throws Exception {
        // Takes the next activity the screen started for a result, which must be the image picker.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), request.intent.getComponent().getClassName());
        // nanoTime in the name gives every picked photo its own file in the app's cache directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        // A blank 64 by 48 RGB image gives a real, small JPEG for the upload.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The result goes back with the request's own intent, carrying the one-item list under
        // extra_result_items.
        shadowOf(main).receiveResult(request.intent, 1004, new Intent().putExtra("extra_result_items", items));
        TestApp.idle();
        return item.path;
    }

    /** The account as the server holds it (user/fetch). */
    static String serverProfile() throws Exception {
        return serverCall("user/fetch");
    }

    /** A request to the server with the app's session, from outside the app. */
    static String serverCall(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestApp.server().getUrl() + path).openConnection();
        // The app's session token is sent as the apptoken header, so the server answers for the
        // logged-in account.
        c.setRequestProperty("apptoken", AccountManager.getInstance().getUser().getToken());
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter makes the whole body a single token; an empty body makes next throw
            // NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }
}
