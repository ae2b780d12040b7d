/*
 * Robolectric tests of the map screen. After start the nearby bike points are on the map as
 * markers; tapping one loads its bikes and a walk route into a panel, moving the camera reloads
 * points only past the server's radius, and locate-me brings the camera back. Further tests cover
 * a point with no bikes, menu items that need a login, the double back press that exits, and the
 * toast when the network goes. Markers, lines and texts are read through TestApp helpers and
 * reflection, and the private helpers search the view tree for shown views, list rows and icons
 * and send taps and connectivity broadcasts.
 */
package com.lorravo.yuki;

import static com.lorravo.yuki.TestApp.top;
import static com.lorravo.yuki.TestApp.point;
import static com.lorravo.yuki.TestApp.LAT;
import static com.lorravo.yuki.TestApp.LNG;
import static com.lorravo.yuki.TestApp.idle;
import static com.lorravo.yuki.TestApp.map;
import static com.lorravo.yuki.TestApp.markers;
import static com.lorravo.yuki.TestApp.texts;
import static com.lorravo.yuki.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.lorravo.yuki.activity.MainActivity;
import com.lorravo.yuki.base.util.netstate.NetStateChecker;
import com.lorravo.yuki.base.util.netstate.NetworkStateListener;
import com.lorravo.yuki.base.util.netstate.NetworkStateReceiver;
import com.lorravo.yuki.fragment.LoginFragment;
import com.lorravo.yuki.fragment.MainFragment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** The map: bike points near the fix, a point's bikes and walk route, reload on a far move, locate me, back, guards. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MapJobTest {

    @Before
    public void setUp() throws Exception {
        TestApp.newProcess();
    }

    @Test
    public void pointsNearTheFixAndTappingOneShowsItsBikesAndTheWalkRoute() throws Exception {
        MainActivity main = TestApp.start();
        View screen = main.getWindow().getDecorView();
        // Both points are on the map right after start, before any tap.
        assertNotNull(point(main, "西湖湖滨"));
        assertNotNull(point(main, "武林广场"));

        map(main).performMarkerClick(point(main, "西湖湖滨"));
        // Waits for both the bike list and the route, which arrive separately.
        waitFor(() -> texts(screen).contains("1000002") && !route(main).isEmpty());
        // The bike list: name, walk minutes (72 m at 1.2 m/s, rounded up by one), count, code and mileage.
        List<String> panel = texts(screen);
        // The panel is read as an ordered list of visible texts, so each value is found by its
        // offset after a label.
        assertEquals("西湖湖滨", panel.get(panel.indexOf("停车点车辆") + 1));
        // The two texts after the point's name are the walk minutes and the bike count, both 2
        // here.
        assertEquals("2", panel.get(panel.indexOf("西湖湖滨") + 1));
        assertEquals("2", panel.get(panel.indexOf("西湖湖滨") + 2));
        // Each bike code is followed by its mileage, shown with one decimal and the kilometre
        // unit.
        assertEquals("52.0公里", panel.get(panel.indexOf("1000001") + 1));
        assertEquals("34.0公里", panel.get(panel.indexOf("1000002") + 1));
        // The battery icon matches the bike's power level; icons compare by the resource each
        // image was created from.
        assertTrue(icons(row(screen, "1000001")).contains(R.drawable.ic_battery_power_100));
        assertTrue(icons(row(screen, "1000002")).contains(R.drawable.ic_battery_power_80));
        // The walk route runs from the map centre to the point.
        List<LatLng> line = route(main).get(0).getPoints();
        // The route's last vertex and the end marker both sit at the point's latitude.
        assertEquals(30.2590, line.get(line.size() - 1).latitude, 1e-6);
        assertEquals(30.2590, point(main, "终点").getPosition().latitude, 1e-6);
        assertNotNull(point(main, "起点"));

        // The panel's labels name their actions: 实景, 导航 (no map app here), the image 扫码用车 (login first).
        View bikeList = LoginJobTest.home(main).layoutPointinfoBikelist.getRoot();
        shown(bikeList, "实景").performClick();
        // Tapping 实景 only toasts its own label.
        assertEquals("实景", ShadowToast.getTextOfLatestToast());
        shown(bikeList, "导航").performClick();
        // With no map app installed, 导航 answers with the nolocationapp string.
        assertEquals(main.getString(R.string.nolocationapp), ShadowToast.getTextOfLatestToast());
        shown(bikeList, "扫码用车").performClick();
        idle();
        // Scan-to-ride needs a login, so a logged-out user lands on the login page, and back
        // returns to the map.
        assertTrue(top(main) instanceof LoginFragment);
        main.onBackPressed();
        idle();

        // Closing the panel removes the route, the end marker and the bike list together.
        shown(screen, "关闭").performClick();
        idle();
        assertTrue(route(main).isEmpty());
        assertNull(point(main, "终点"));
        assertFalse(texts(screen).contains("1000001"));
    }

    @Test
    public void pointsReloadOnlyWhenTheMapMovesFartherThanTheRadiusAndLocateMeComesBack() throws Exception {
        MainActivity main = TestApp.start();
        AMap map = map(main);
        Thread.sleep(1000); // the start's second load (camera moved from AMap's default centre) has come back
        idle();
        Marker lakeside = point(main, "西湖湖滨");

        // The server's radius is 3000 m: 2 km east keeps the points, the east station 5.7 km away reloads them.
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(LAT, LNG + 0.0207)));
        Thread.sleep(500);
        idle();
        // assertSame shows the marker object was kept, not replaced by a reload.
        assertSame(lakeside, point(main, "西湖湖滨"));
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(30.2906, 120.2126)));
        // Past the radius the old points are dropped and the new area's points appear.
        waitFor(() -> point(main, "杭州东站") != null && point(main, "西湖湖滨") == null);

        // Locate-me is tapped with down and up events through the activity, so its touch handling
        // runs, not just performClick.
        touch(main, shown(main.getWindow().getDecorView(), "定位"));
        // Advances the main looper's clock by a second so delayed work posted by the tap can run.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        waitFor(() -> point(main, "西湖湖滨") != null);
        // The camera is centred on the fix again.
        assertEquals(LAT, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(LNG, map.getCameraPosition().target.longitude, 1e-6);
    }

    @Test
    public void aPointWithoutFreeBikesSaysSo() throws Exception {
        MainActivity main = TestApp.start();
        // A point the server has no free bikes for.
        Marker empty = map(main).addMarker(new MarkerOptions().position(new LatLng(30.2600, 120.1650)).title("空车点")
                .snippet("{\"pointcode\":\"HZ9999\",\"pointname\":\"空车点\",\"latitude\":30.26,\"longitude\":120.165}"));
        map(main).performMarkerClick(empty);
        // A point with no bikes shows the no-bikes message instead of a list.
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("暂时没有可使用的车辆"));
    }

    @Test
    public void loggedOutMenuItemsOpenTheLoginPageAndBackTwiceWithinTwoSecondsLeaves() throws Exception {
        MainActivity main = TestApp.start();
        NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
        // Wallet, journey and home each need a login; back returns to the map after each one.
        for (int item : new int[]{R.id.nav_wallet, R.id.nav_journey, R.id.nav_home}) {
            nav.getMenu().performIdentifierAction(item, 0);
            idle();
            assertTrue(top(main) instanceof LoginFragment);
            main.onBackPressed();
            idle();
            assertTrue(top(main) instanceof MainFragment);
        }

        main.onBackPressed();
        // The first back press only toasts, since a second press is needed to leave.
        assertEquals(main.getString(R.string.press_again_exit), ShadowToast.getTextOfLatestToast());
        // Sleeping past two seconds lets the first press expire, so the next press starts over.
        Thread.sleep(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // Two presses close together finish the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void losingTheNetworkToasts() throws Exception {
        TestApp.start();
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the active network's info before it is removed, to send it in both broadcasts.
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        // The receiver's state starts "disconnected": the network comes up, named by its type, then goes.
        NetStateChecker.ConnectedNetwork[] named = {null};
        NetworkStateReceiver.addListener(new NetworkStateListener() {
            @Override
            public void onConnected(NetStateChecker.ConnectedNetwork network) {
                named[0] = network;
            }
        });
        connectivityChange(app, wifi);
        // Robolectric's default active network is a mobile one, so the receiver names it MOBILE.
        assertEquals(NetStateChecker.ConnectedNetwork.MOBILE, named[0]);
        // With no active network, the next broadcast carries EXTRA_NO_CONNECTIVITY as true.
        shadowOf(cm).setActiveNetworkInfo(null);
        connectivityChange(app, wifi);
        assertEquals("网络连接断开", ShadowToast.getTextOfLatestToast());
    }

    /** What Android broadcasts when the active network changes (EXTRA_NO_CONNECTIVITY when none is left). */
    private static void connectivityChange(Context app, NetworkInfo network) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // EXTRA_NO_CONNECTIVITY is read from the current active network, so any change to it has
        // to be made before this call.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, network)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, cm.getActiveNetworkInfo() == null));
        // Idles so the receiver has handled the broadcast before the caller asserts.
        idle();
    }

    /** The lines on the map (the map stand-in keeps them, as AMap does, without a public list). */
    @SuppressWarnings("unchecked")
    private static List<com.amap.api.maps.model.Polyline> route(Activity activity) throws Exception {
        // Reads AMap's private polylines field by reflection; renaming that field breaks this
        // helper.
        Field lines = AMap.class.getDeclaredField("polylines");
        lines.setAccessible(true);
        return (List<com.amap.api.maps.model.Polyline>) lines.get(map(activity));
    }

    /** A finger tap at the view's centre, dispatched through the activity as the screen delivers it. */
    private static void touch(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates, the frame the activity's dispatchTouchEvent works in.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows 50 ms after down, short enough to count as a tap rather than a long
        // press.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The shown view with this text or description. */
    private static View shown(View view, String label) {
        // Exact match on the content description or TextView text, for shown views only; the
        // search is depth-first and returns the first hit.
        if (view.isShown() && (label.equals(view.getContentDescription())
                || view instanceof TextView && label.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row that shows this text. */
    private static View row(View screen, String text) {
        // Climbs from the text to the child directly under the RecyclerView, which is the whole
        // row.
        View view = shown(screen, text);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** The drawable resources the row's images show. */
    private static List<Integer> icons(View view) {
        List<Integer> out = new java.util.ArrayList<>();
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // getCreatedFromResId gives the resource the drawable was loaded from, so icons
            // compare by resource id.
            out.add(shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId());
        }
        if (view instanceof ViewGroup) {
            // Collects recursively, in tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(icons(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
