/*
 * Robolectric tests of the settings pages, driven through the drawer menu and helpers borrowed
 * from LoginJobTest. The logout test confirms the dialog and checks that both the in-memory
 * account and one rebuilt from storage are logged out. It also checks that the drawer header and
 * login-gated menu items follow. The update test reads the version page and presses the update
 * button three times: with the installed version current, with an older installed version, and
 * with no network.
 */
package com.lorravo.yuki;

import static com.lorravo.yuki.LoginJobTest.clickText;
import static com.lorravo.yuki.LoginJobTest.headerShows;
import static com.lorravo.yuki.LoginJobTest.home;
import static com.lorravo.yuki.LoginJobTest.tap;
import static com.lorravo.yuki.TestApp.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.lorravo.yuki.activity.MainActivity;
import com.lorravo.yuki.fragment.LoginFragment;
import com.lorravo.yuki.fragment.SetFragment;
import com.lorravo.yuki.fragment.VersionInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings: log out; version info and the update check (latest, newer, offline). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsJobTest {

    @Before
    public void setUp() throws Exception {
        TestApp.newProcess();
    }

    @Test
    public void logoutAfterConfirmLeavesTheDrawerAndGatedItemsLoggedOut() throws Exception {
        // Starting logged in makes the real-name item appear in the drawer header.
        AccountManager.getInstance().setUser(LoginJobTest.knownUser("13900021101"));
        MainActivity main = TestApp.start();
        assertTrue(headerShows(main, "实名认证"));

        home(main).navView.getMenu().performIdentifierAction(R.id.nav_set, 0);
        TestApp.waitFor(() -> top(main) instanceof SetFragment);
        clickText(top(main).getView(), "退出登录");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Exactly one view in the dialog carries the confirmation question.
        assertEquals(1, texts(confirm, "确认退出登录吗?"));
        clickText(confirm.getWindow().getDecorView(), "确定");
        // The success dialog is a new dialog, so the wait is on the latest one being shown with
        // that text.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && texts(ShadowDialog.getLatestDialog(), "注销成功") == 1);

        assertFalse(AccountManager.getInstance().isLoggedIn());
        // A new AccountManager over the application's stored data also says logged out, so the
        // logout reached storage.
        assertFalse(new AccountManager(RuntimeEnvironment.getApplication()).isLoggedIn());
        assertFalse(headerShows(main, "实名认证"));
        assertTrue(LoginJobTest.find(top(main).getView(), "退出登录").isEmpty());
        // A login-gated item now leads to the login page instead of the wallet.
        home(main).navView.getMenu().performIdentifierAction(R.id.nav_wallet, 0);
        TestApp.waitFor(() -> top(main) instanceof LoginFragment);
    }

    @Test
    public void updateCheckSaysLatestOrOffersTheNewerOneAndOfflineSaysSo() throws Exception {
        MainActivity main = TestApp.start();
        home(main).navView.getMenu().performIdentifierAction(R.id.nav_set, 0);
        TestApp.waitFor(() -> top(main) instanceof SetFragment);
        clickText(top(main).getView(), "版本信息");
        TestApp.waitFor(() -> top(main) instanceof VersionInfoFragment);
        View page = top(main).getView();
        assertEquals("1.0", ((TextView) page.findViewById(R.id.text_version)).getText().toString());

        tap(page.findViewById(R.id.button_update));
        // With the installed and server version codes equal, the check reports that no update is
        // needed.
        TestApp.waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // The server's versionCode (1) is newer than an installed 0.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionCode = 0;
        tap(page.findViewById(R.id.button_update));
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog(), "你有新版本需要更新") == 1);

        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the check stops early, so one idle is enough to see the toast,
        // where the other presses needed waitFor.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(page.findViewById(R.id.button_update));
        TestApp.idle();
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Counts the dialog's views whose text matches, so 1 means the text is shown exactly once.
     */
    private static int texts(Dialog dialog, String text) {
        return LoginJobTest.find(dialog.getWindow().getDecorView(), text).size();
    }
}
