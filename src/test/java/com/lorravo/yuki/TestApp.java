package com.lorravo.yuki;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.lorravo.yuki.activity.EntryActivity;
import com.lorravo.yuki.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.YukiServer;

import rx.Observable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: the backend replacement, the app's start, a location fix, and waiting on the main looper. */
public final class TestApp {
    /** 西湖湖滨, beside the first bike point of the server's seed. */
    public static final double LAT = 30.2585, LNG = 120.1635;

    /**
     * Static, so every test in the JVM shares the server. port stays 0 until newProcess chooses
     * it.
     */
    private static YukiServer server;
    private static int port;

    /** One server per test JVM: YukiApi keeps its Retrofit instance, so the address is set once. */
    public static YukiServer server() throws Exception {
        // newProcess must have run before this, or the port is still 0.
        if (server == null) {
            server = new YukiServer(port, KeyBuilder.build(), "YOUR_SIGN_SALT").start();
        }
        return server;
    }

    /** Starts the app as the launcher does (EntryActivity opens MainActivity) and gives it a fix. */
    public static MainActivity start() throws Exception {
        server();
        // EntryActivity only forwards; MainActivity is built from the intent it started.
        Activity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        Intent next = shadowOf(entry).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The fix comes after setup, so the app is already listening for location.
        fix(LAT, LNG);
        // The fix sets off the point request; waiting on the markers covers its network answer.
        waitFor(() -> markers(main).size() > 2);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        return main;
    }

    public static void fix(double lat, double lng) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Time and elapsed realtime are set to now, so the fix counts as complete and current.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(location);
        idle();
    }

    public static AMap map(Activity activity) {
        return ((MapView) activity.findViewById(R.id.map)).getMap();
    }

    public static List<Marker> markers(Activity activity) {
        return map(activity).getMapScreenMarkers();
    }

    /** The marker with this title, or null. */
    public static Marker point(Activity activity, String title) {
        for (Marker marker : markers(activity)) {
            if (title.equals(marker.getTitle())) return marker;
        }
        return null;
    }

    /** The page on top of the main screen's container. */
    public static Fragment top(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.activity_main);
    }

    /** Waits for an app call to finish; fails with its error. */
    public static <T> T await(Observable<T> call) throws Exception {
        // Slots for the value, the error and the completion. An array, because lambdas capture
        // only effectively final locals.
        final Object[] box = new Object[3];
        call.subscribe(v -> box[0] = v, e -> box[1] = e, () -> box[2] = Boolean.TRUE);
        // An Observable that never errors or completes times out here.
        waitFor(() -> box[1] != null || box[2] != null);
        if (box[1] != null) throw new AssertionError(box[1]);
        // The last value emitted, or null for a call that completed without one.
        @SuppressWarnings("unchecked") T value = (T) box[0];
        return value;
    }

    /** The texts a user sees: shown TextViews with text, in view order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden or fully transparent view hides its whole subtree.
        if (!view.isShown() || view.getAlpha() == 0) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * A second test in one JVM: clears what the app sets once per process (Tinker's install, Picasso's
     * singleton, AccountManager over the last test's prefs), then creates this test's Application.
     * Call it first in @Before of a class annotated @LazyApplication(LazyApplication.LazyLoad.ON).
     */
    public static void newProcess() throws Exception {
        // Private statics set once per process, so they are reset by reflection.
        Object[][] statics = {{com.tencent.tinker.lib.tinker.Tinker.class, "sInstance", null},
                {com.tencent.tinker.lib.tinker.Tinker.class, "sInstalled", false},
                {com.squareup.picasso.Picasso.class, "singleton", null}, {AccountManager.class, "instance", null}};
        for (Object[] s : statics) {
            java.lang.reflect.Field field = ((Class<?>) s[0]).getDeclaredField((String) s[1]);
            field.setAccessible(true);
            field.set(null, s[2]);
        }
        if (port == 0) {
            // The app reads the server's address as it starts, before the server (signing with the
            // app's key) can run, so the port is chosen first.
            try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            // Set before the Application below is created, so the app reads this address as it
            // starts.
            System.setProperty("yuki.server", "http://127.0.0.1:" + port + "/yuki/");
        }
        // With LazyApplication ON, this creates the test's Application, after the statics above
        // are cleared.
        RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // A cap of 10 seconds, then the wait fails.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // Sleeps between polls so the threads carrying network answers can deliver.
            Thread.sleep(20);
        }
    }
}
