/*
 * A Robolectric smoke test that starts the app as the launcher does and checks the main map page
 * is on top. It gathers the snippets of the bike-point markers, prints the screen texts, the
 * camera centre and those points, and asserts the first seed point is listed. It also asserts the
 * camera latitude equals the location fix.
 */
package com.lorravo.yuki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.model.Marker;
import com.lorravo.yuki.activity.MainActivity;
import com.lorravo.yuki.fragment.MainFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The README's start: launcher -> main screen against the backend replacement; prints the screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    @Before
    public void newProcess() throws Exception {
        TestApp.newProcess();
    }

    @Test
    public void launcherOpensTheMainScreenWithTheBikePointsNearTheFix() throws Exception {
        MainActivity main = TestApp.start();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.activity_main) instanceof MainFragment);

        List<String> points = new ArrayList<>();
        for (Marker marker : TestApp.markers(main)) {
            // Only markers whose snippet carries a point name count as bike points, so any other
            // marker is skipped.
            if (marker.getSnippet() != null && marker.getSnippet().contains("pointname")) {
                points.add(marker.getSnippet());
            }
        }
        System.out.println("Screen texts: " + TestApp.texts(main.getWindow().getDecorView()));
        System.out.println("Map centre: " + TestApp.map(main).getCameraPosition().target.latitude + ", "
                + TestApp.map(main).getCameraPosition().target.longitude);
        System.out.println("Bike points: " + points);
        assertTrue(points.toString().contains("西湖湖滨"));
        // The camera is centred on the latitude of the fix that TestApp.start gives.
        assertEquals(TestApp.LAT, TestApp.map(main).getCameraPosition().target.latitude, 1e-6);
    }
}
