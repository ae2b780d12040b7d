/*
 * Robolectric tests for the records pages set most of their data up through direct API calls
 * (rider, freeBike, ride) and use the UI only to open pages and read them. await blocks on the
 * app's API observables, and server.notifyPaid confirms the trade the app just created, which is
 * how deposits, recharges and order payments get paid. The static helpers open drawer pages, count
 * list rows and trigger a pull-to-refresh, and freeBike and ride reuse one bike because each
 * finished ride returns it.
 */
package com.lorravo.yuki;

import static com.lorravo.yuki.TestApp.await;
import static com.lorravo.yuki.WalletJobTest.click;
import static com.lorravo.yuki.WalletJobTest.first;
import static com.lorravo.yuki.TestApp.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.lorravo.yuki.activity.MainActivity;
import com.lorravo.yuki.api.YukiApi;
import com.lorravo.yuki.fragment.CouponsFragment;
import com.lorravo.yuki.fragment.DepositRecordsFragment;
import com.lorravo.yuki.fragment.ExpiredCouponsFragment;
import com.lorravo.yuki.fragment.JourneyDetailsFragment;
import com.lorravo.yuki.fragment.JourneyFragment;
import com.lorravo.yuki.fragment.PayFragment;
import com.lorravo.yuki.fragment.TradeRecordsFragment;
import com.lorravo.yuki.model.RentOrder;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import backend.YukiServer;

/** The records: journeys with their details, balance trades, deposit records, coupons. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecordsJobTest {

    @Before
    public void newProcess() throws Exception {
        TestApp.newProcess();
    }

    @Test
    public void journeysArePagedByTwentyAndOpenThePayPageOrTheirDetails() throws Exception {
        YukiServer server = TestApp.server();
        MainActivity main = TestApp.start();
        rider("13900040101");
        drawer(main, R.id.nav_journey);
        Fragment journeys = top(main);
        assertTrue(journeys instanceof JourneyFragment);
        // A new account has no journeys, so the page shows its empty text.
        TestApp.waitFor(() -> TestApp.texts(journeys.getView()).contains("没有行程记录"));

        // Two rides: the first paid by the new user's cash coupon, the second unpaid (no balance).
        String bike = freeBike();
        ride(bike, true);
        RentOrder unpaid = ride(bike, true);
        SwipeRefreshLayout swipe = first(journeys.getView(), SwipeRefreshLayout.class);
        // The page does not reload by itself after the rides, so the refresh listener is called
        // directly.
        refresh(swipe);
        // Waiting for the no-more text as well ensures the short page has finished loading and did
        // not ask for another.
        TestApp.waitFor(() -> rows(journeys) == 2 && TestApp.texts(journeys.getView()).contains("没有更多内容"));
        RecyclerView list = first(journeys.getView(), RecyclerView.class);
        // The newest journey comes first: the unpaid second ride is at row 0, matched by the first
        // 16 characters of its create time.
        assertTrue(TestApp.texts(list.getChildAt(0)).contains(unpaid.getCreatetime().substring(0, 16)));
        list.getChildAt(0).performClick();
        // An unpaid journey opens the pay page, which shows its unpaid fee formatted to two
        // decimals.
        TestApp.waitFor(() -> top(main) instanceof PayFragment && TestApp.texts(top(main).getView()).containsAll(Arrays.asList("待支付", String.format("%.2f", unpaid.getUnpaidfee()))));
        main.onBackPressed();
        // The coupon-paid first ride opens its details instead, marked as paid.
        list.getChildAt(1).performClick();
        TestApp.waitFor(() -> top(main) instanceof JourneyDetailsFragment && TestApp.texts(top(main).getView()).contains("已支付"));
        main.onBackPressed();

        // Paid through the server's notify, a recharge, 20 more rides and one still riding: 23 journeys.
        await(YukiApi.getInstance().createAlipayPayment(unpaid.getOrdercode()));
        assertTrue(server.notifyPaid(server.lastTradeNo(), unpaid.getUnpaidfee()));
        // The recharge of 100 gives the later rides a balance to pay from.
        await(YukiApi.getInstance().createAlipayRecharge(100));
        assertTrue(server.notifyPaid(server.lastTradeNo(), 100));
        for (int i = 0; i < 20; i++) ride(bike, true);
        RentOrder riding = ride(bike, false);
        refresh(swipe);
        // With 23 journeys, the first page stops at 20 rows.
        TestApp.waitFor(() -> rows(journeys) == 20);
        list.getChildAt(0).performClick();
        TestApp.waitFor(() -> top(main) instanceof JourneyDetailsFragment
                && TestApp.texts(top(main).getView()).toString().contains("骑行费用："));
        // Row 0 opens details showing a ride fee but no paid label.
        assertFalse(TestApp.texts(top(main).getView()).contains("已支付"));
        main.onBackPressed();

        // The end of a full page asks for the next one.
        list.scrollToPosition(20);
        TestApp.waitFor(() -> rows(journeys) == 23);
        list.scrollToPosition(23);
        TestApp.waitFor(() -> TestApp.texts(journeys.getView()).contains("没有更多内容"));
        // Ends the open ride so the bike is not left rented.
        await(YukiApi.getInstance().finishOrder(riding.getOrdercode()));
    }

    @Test
    public void walletRecordsShowTradesDepositsAndCouponsWithTheExpiredOnes() throws Exception {
        YukiServer server = TestApp.server();
        MainActivity main = TestApp.start();
        rider("13900040102");
        // The identity is verified through the API, since RecordsJobTest's rider helper does not
        // verify it.
        await(YukiApi.getInstance().authenticateIdentity("张三", "11010519491231002X"));
        drawer(main, R.id.nav_wallet);
        Fragment wallet = top(main);
        click(wallet.getView(), "明细");
        assertTrue(top(main) instanceof TradeRecordsFragment);
        // A fresh account has no trades, so the page shows its empty text.
        TestApp.waitFor(() -> TestApp.texts(top(main).getView()).contains("还没有交易记录"));
        main.onBackPressed();

        // The new user's coupons: value in 元 or 折, description, end date, status; the expired one from the footer.
        click(wallet.getView(), "优惠券");
        assertTrue(top(main) instanceof CouponsFragment);
        TestApp.waitFor(() -> TestApp.texts(top(main).getView()).contains("查看过期优惠券 〉"));
        List<String> coupons = TestApp.texts(top(main).getView());
        // The flat text list interleaves each coupon's fields; index 3 is the end date, checked by
        // pattern below rather than by value.
        assertEquals(Arrays.asList("2.0元", "新用户骑行券", "未使用", "8.0折", "周末骑行八折", "未使用"),
                Arrays.asList(coupons.get(1), coupons.get(2), coupons.get(4), coupons.get(5), coupons.get(6), coupons.get(8)));
        assertTrue(coupons.get(3).matches("有效期至：\\d{4}-\\d\\d-\\d\\d"));
        click(top(main).getView(), "查看过期优惠券 〉");
        assertTrue(top(main) instanceof ExpiredCouponsFragment);
        TestApp.waitFor(() -> TestApp.texts(top(main).getView()).contains("春季活动券"));
        List<String> expired = TestApp.texts(top(main).getView());
        // The expired coupon's value and its unit are separate texts, so the unit is only checked
        // as present.
        assertEquals(Arrays.asList("1.0", "春季活动券"), expired.subList(1, 3));
        assertTrue(expired.contains("元"));
        main.onBackPressed();
        // Two backs leave the expired list and then the coupon list, back to the wallet.
        main.onBackPressed();

        // A recharge and two rides (the second one partly paid from the balance), then the deposit withdrawn.
        await(YukiApi.getInstance().createAlipayRecharge(30));
        assertTrue(server.notifyPaid(server.lastTradeNo(), 30));
        String bike = freeBike();
        ride(bike, true);
        RentOrder second = ride(bike, true);
        await(YukiApi.getInstance().withdrawDeposit());
        // Fetching the account after the withdrawal refreshes the app's copy before the wallet
        // pages are read.
        await(AccountManager.getInstance().fetchAccount());
        click(wallet.getView(), "明细");
        TestApp.waitFor(() -> TestApp.texts(top(main).getView()).contains("账户充值"));
        List<String> trades = TestApp.texts(top(main).getView());
        // Each trade row takes four texts, so row 1 starts at index 1 and row 2 at index 5; the
        // newest, the ride spending, comes first with a minus sign.
        assertEquals(Arrays.asList("租车消费", String.format("-%.2f", second.getPaidfee())), Arrays.asList(trades.get(1), trades.get(3)));
        assertEquals(Arrays.asList("账户充值", "+30.00"), Arrays.asList(trades.get(5), trades.get(7)));
        main.onBackPressed();

        click(wallet.getView(), "押金");
        click(top(main).getView(), "押金明细");
        assertTrue(top(main) instanceof DepositRecordsFragment);
        TestApp.waitFor(() -> TestApp.texts(top(main).getView()).contains("押金充值"));
        List<String> deposits = TestApp.texts(top(main).getView());
        // Deposit rows take three texts each: the refund at 1 to 3 comes before the original
        // charge at 4 to 6.
        assertEquals(Arrays.asList("押金退还", "-199.00"), Arrays.asList(deposits.get(1), deposits.get(3)));
        assertEquals(Arrays.asList("押金充值", "+199.00"), Arrays.asList(deposits.get(4), deposits.get(6)));
    }

    static int rows(Fragment page) {
        RecyclerView list = first(page.getView(), RecyclerView.class);
        // Returns -1 while the page has no list yet; the last adapter item is the footer, so two
        // rides give 3 items and 2 rows.
        return list == null ? -1 : list.getAdapter().getItemCount() - 1;
    }

    static void drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Idling lets the drawer item's fragment transaction run before callers read the top
        // fragment.
        TestApp.idle();
    }

    /** What a finished pull calls: the layout's refresh listener. */
    static void refresh(SwipeRefreshLayout swipe) throws Exception {
        // mListener is private to SwipeRefreshLayout, so reflection fetches the listener and
        // onRefresh is called without any pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Logs a new user in through the app's own calls and pays the deposit (confirmed by the server's notify). */
    static void rider(String phone) throws Exception {
        // Unlike RentJobTest's rider, this one does not verify the identity.
        YukiServer server = TestApp.server();
        await(YukiApi.getInstance().sendTextCaptcha(phone));
        await(AccountManager.getInstance().login(phone, server.captchaFor(phone)));
        await(YukiApi.getInstance().createAlipayDeposit());
        // The deposit counts only once the server's notify for 199.0 confirms the trade just
        // created.
        assertTrue(server.notifyPaid(server.lastTradeNo(), 199.0));
    }

    static String freeBike() throws Exception {
        // Takes the first bike of station HZ0001 as the server lists it; the rides reuse this one
        // bike because each finished ride returns it.
        return await(YukiApi.getInstance().getBikesByStation("HZ0001")).getBikeprofiles().get(0).getBikecode();
    }

    /** A ride through the app's own calls: rent the bike and, unless still riding, return it where it was. */
    static RentOrder ride(String bike, boolean end) throws Exception {
        // A ride left open returns the order from addOrder; a finished one returns the order from
        // finishOrder, which carries the fees.
        RentOrder order = await(YukiApi.getInstance().addOrder(bike)).getRentorder();
        return end ? await(YukiApi.getInstance().finishOrder(order.getOrdercode())).getRentorder() : order;
    }
}
