/*
 * Robolectric tests of the login page against the test server: a new user logging in with a text
 * captcha, a known user with a voice captcha whose account survives a restart, and an expired
 * session followed by a bad phone and a wrong code. The helpers find views by text, tap only views
 * a user could tap, type and then idle, and create a known user by calling the server's HTTP
 * endpoints directly, so a test can begin with an account that is already verified and has paid
 * its deposit. Several helpers are package-visible and used by other tests.
 */
package com.lorravo.yuki;

import static com.lorravo.yuki.TestApp.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lorravo.yuki.activity.MainActivity;
import com.lorravo.yuki.databinding.FragmentMainBinding;
import com.lorravo.yuki.databinding.LoginFragmentBinding;
import com.lorravo.yuki.fragment.LoginFragment;
import com.lorravo.yuki.fragment.MainFragment;
import com.lorravo.yuki.fragment.UserInitFlowFragment;
import com.lorravo.yuki.model.AppAccount;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Logging in: phone + text or voice captcha, new and known users, the kept account, the error paths. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginJobTest {

    @Before
    public void setUp() throws Exception {
        TestApp.newProcess();
    }

    @Test
    public void newUserLogsInWithTextCaptchaIntoTheInitFlow() throws Exception {
        String phone = "13900021001";
        MainActivity main = TestApp.start();
        // The home screen's bottom button takes a logged-out user to the login page.
        tap(home(main).bottomButton);
        LoginFragmentBinding login = loginPage(main);

        type(login.accountInput, phone);
        tap(login.sendCodeButton);
        TestApp.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // One second after sending, the countdown shows 59 seconds and the button is disabled.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("59秒", login.sendCodeButton.getText().toString());
        assertFalse(login.sendCodeButton.isEnabled());
        // Sixty more seconds run past the end of the countdown, so the button is enabled again
        // with its resend label.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertEquals("重发验证码", login.sendCodeButton.getText().toString());
        assertTrue(login.sendCodeButton.isEnabled());

        // The captcha the server issued is read back from it, so the right code is typed without a
        // phone.
        type(login.passwordInput, TestApp.server().captchaFor(phone));
        tap(login.signUpButton);
        // A phone the server has not seen before goes into the init flow, not home.
        TestApp.waitFor(() -> top(main) instanceof UserInitFlowFragment);
        assertTrue(AccountManager.getInstance().isLoggedIn());
    }

    @Test
    public void knownUserLogsInWithVoiceCaptchaGoesHomeAndIsKeptAcrossRestart() throws Exception {
        String phone = "13900021002";
        // Registered, verified and with the deposit paid before the app starts, so this login
        // lands on the home screen.
        knownUser(phone);
        MainActivity main = TestApp.start();
        tap(home(main).bottomButton);
        LoginFragmentBinding login = loginPage(main);

        type(login.accountInput, phone);
        clickText(login.getRoot(), "收不到短信？获取语音验证码");
        // The voice captcha is requested through its link text; the toast confirms the request
        // went through.
        TestApp.waitFor(() -> "等待语音验证码电话".equals(ShadowToast.getTextOfLatestToast()));
        type(login.passwordInput, TestApp.server().captchaFor(phone));
        tap(login.signUpButton);
        TestApp.waitFor(() -> top(main) instanceof MainFragment);
        assertTrue(headerShows(main, "实名认证"));

        // A restart: a new account manager over the same prefs.
        AccountManager restarted = new AccountManager(RuntimeEnvironment.getApplication());
        // A manager built over the same preferences restores the login with name and phone intact.
        assertTrue(restarted.isLoggedIn());
        assertEquals("张三", restarted.getUser().getName());
        assertEquals(phone, ((AppAccount) restarted.getUser()).getCellphone());
    }

    @Test
    public void expiredSessionLogsOutToTheLoginPageWhereBadPhoneSendsNothingAndWrongCodeShowsTheServerMessage() throws Exception {
        String phone = "13900021003";
        // The app starts with this account saved as logged in.
        AccountManager.getInstance().setUser(knownUser(phone));
        knownUser(phone); // a login elsewhere ends the app's session on the server
        MainActivity main = TestApp.start();
        LoginFragmentBinding login = loginPage(main);
        // Refusing the old session logs the app out and also clears the saved account, as a fresh
        // manager over the prefs shows.
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertFalse(new AccountManager(RuntimeEnvironment.getApplication()).isLoggedIn());

        // This number fails the app's format check, so no request is made.
        type(login.accountInput, "12900021003");
        tap(login.sendCodeButton);
        TestApp.idle();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(login.sendCodeButton.isEnabled()); // no code was asked for

        type(login.accountInput, phone);
        tap(login.sendCodeButton);
        TestApp.waitFor(() -> TestApp.server().captchaFor(phone) != null);
        // Picks a code certain to differ from the issued one: 1111 when the captcha is 0000,
        // otherwise 0000.
        type(login.passwordInput, TestApp.server().captchaFor(phone).equals("0000") ? "1111" : "0000");
        tap(login.signUpButton);
        // The toast carries the server's message, and the app stays on the login page without an
        // account.
        TestApp.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(top(main) instanceof LoginFragment);
        assertFalse(AccountManager.getInstance().isLoggedIn());
    }

    static MainFragment mainFragment(MainActivity main) {
        // Searches every fragment, not only the top one, since the main screen stays beneath pages
        // opened over it; throws when it has been removed.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) return (MainFragment) f;
        }
        throw new AssertionError("no main screen");
    }

    static FragmentMainBinding home(MainActivity main) {
        // The binding is looked up from the fragment's root view, so the fragment must already
        // have created its view.
        return DataBindingUtil.getBinding(mainFragment(main).getView());
    }

    /** The nav header shows the text (the account's steps are shown only when logged in). */
    static boolean headerShows(MainActivity main, String text) {
        return !find(home(main).navView.getHeaderView(0), text).isEmpty();
    }

    /** The visible views with the text (hidden branches are not searched). */
    static java.util.ArrayList<View> find(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Matches views whose text contains the string, not only exact matches.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private static LoginFragmentBinding loginPage(MainActivity main) throws Exception {
        TestApp.waitFor(() -> top(main) instanceof LoginFragment);
        // Waits first, since the login page can appear after asynchronous work.
        return DataBindingUtil.getBinding(top(main).getView());
    }

    /** Taps the text: the clickable view that holds it. */
    static void clickText(View root, String text) {
        // Takes the first match and climbs to its nearest clickable ancestor; with no match get(0)
        // throws.
        View view = find(root, text).get(0);
        while (!view.isClickable()) view = (View) view.getParent();
        tap(view);
    }

    /** A user's typing: the text, then the frames that follow it. */
    private static void type(EditText input, String text) {
        input.setText(text);
        // Idling lets watchers and bindings react before the next step reads the screen.
        TestApp.idle();
    }

    /** A user's tap: only on a shown, enabled view. */
    static void tap(View view) {
        // performClick alone would click a hidden or disabled view; asserting first keeps tests to
        // what a user could do.
        assertTrue(view.isShown() && view.isEnabled());
        view.performClick();
    }

    /** A user who has verified the identity and paid the deposit, made straight over HTTP; its login profile. */
    static AppAccount knownUser(String phone) throws Exception {
        // The calls run in order: send a captcha, log in with it, verify the identity, request the
        // deposit, then mark it paid; the later calls need the token the login returns.
        String base = TestApp.server().getUrl();
        OkHttpClient http = new OkHttpClient();
        RequestBody empty = RequestBody.create(null, new byte[0]);
        // The response is closed unread; only the captcha it makes the server issue is needed.
        http.newCall(new Request.Builder().url(base + "captcha/sendtext?cellphone=" + phone).post(empty).build()).execute().close();
        String body = http.newCall(new Request.Builder().url(base + "user/login?cellphone=" + phone + "&captcha="
                + TestApp.server().captchaFor(phone)).post(empty).build()).execute().body().string();
        // Pulls the apptoken value out of the raw body with a regex; since . does not match line
        // breaks, this expects a body on one line.
        String token = body.replaceAll(".*\"apptoken\":\"([^\"]+)\".*", "$1");
        http.newCall(new Request.Builder().url(base + "user/identityauth?actualname=张三&identityno=11010519491231002X")
                .header("apptoken", token).post(empty).build()).execute().close();
        http.newCall(new Request.Builder().url(base + "alipay/deposit/request").header("apptoken", token).post(empty).build())
                .execute().close();
        // Settles the deposit trade just requested for 199.0, so the account counts as having
        // paid.
        TestApp.server().notifyPaid(TestApp.server().lastTradeNo(), 199.0);
        // The returned profile is the login response's data.userprofile, parsed into an
        // AppAccount.
        return new Gson().fromJson(new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data")
                .get("userprofile"), AppAccount.class);
    }
}
