/*
 * Robolectric tests of the map's search page: opening it from the search button, typing into its
 * SearchView, and picking a tip row. Picking a row brings the map page back, moves the camera, and
 * reloads the bike points. Helpers walk the view tree to find the button, the list and its rows,
 * and always run the main looper first because tips and history come back through it. The history
 * test relies on a tall screen so every row is laid out as a child of the RecyclerView.
 */
package com.lorravo.yuki;

import static com.lorravo.yuki.TestApp.point;
import static com.lorravo.yuki.TestApp.map;
import static com.lorravo.yuki.TestApp.markers;
import static com.lorravo.yuki.TestApp.texts;
import static com.lorravo.yuki.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorravo.yuki.activity.MainActivity;
import com.lorravo.yuki.fragment.MainFragment;
import com.lorravo.yuki.fragment.SearchFragment;
import com.lorravo.yuki.model2.SearchItemViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** Searching a place from the map, picking a tip, seeing the points there; the history. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchJobTest {

    @Before
    public void setUp() throws Exception {
        TestApp.newProcess();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text metrics for the footer check
    public void pickingATipMovesTheMapThereWithItsPointsAndKeepsThePlace() throws Exception {
        MainActivity main = TestApp.start();
        SearchFragment search = openSearch(main);
        // No history yet: only the cancel button and the address of the fix.
        assertEquals(Arrays.asList("取消", "浙江省杭州市上城区湖滨银泰"), texts(search.getView()));

        // A partial name is enough: the row appears once the tips come back, so it is waited for.
        type(search, "杭州东");
        waitFor(() -> rows(search).contains("杭州东站"));
        // A tip row shows its district first and its place name second.
        assertEquals(Arrays.asList("浙江省杭州市上城区", "杭州东站"), texts(rowWith(search, "杭州东站")));
        pick(main, search, "杭州东站");
        // Both conditions show the points were reloaded around the new place and not just added to
        // the old ones.
        waitFor(() -> point(main, "杭州东站") != null && point(main, "西湖湖滨") == null);
        assertEquals(30.2906, map(main).getCameraPosition().target.latitude, 1e-6);
        assertEquals(120.2126, map(main).getCameraPosition().target.longitude, 1e-6);

        // The history row now shows the picked place, followed by the clear-history footer.
        SearchFragment again = openSearch(main);
        assertEquals(Arrays.asList("杭州东站", "清除搜索记录"), rows(again));
        View footer = rowWith(again, "清除搜索记录");
        assertTrue(footer.getHeight() >= ((TextView) ((ViewGroup) footer).getChildAt(0)).getLayout().getHeight()); // a full row
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void historyKeepsTheTenNewestFirstShowsForAnEmptyQueryAndTheFooterClearsIt() throws Exception {
        MainActivity main = TestApp.start();
        List<String> places = Arrays.asList("西湖", "雷峰塔", "灵隐寺", "西溪国家湿地公园", "浙江大学紫金港校区",
                "杭州东站", "杭州站", "杭州市民中心", "湖滨银泰", "河坊街", "武林广场");
        // Eleven picks, one more than the history keeps.
        for (String place : places) {
            SearchFragment search = openSearch(main);
            type(search, place);
            waitFor(() -> rows(search).contains(place));
            pick(main, search, place);
        }

        SearchFragment search = openSearch(main);
        // Newest first, so the last pick heads the list and the first pick, the twelfth name
        // counting the footer, has been dropped.
        assertEquals(Arrays.asList("武林广场", "河坊街", "湖滨银泰", "杭州市民中心", "杭州站", "杭州东站",
                "浙江大学紫金港校区", "西溪国家湿地公园", "灵隐寺", "雷峰塔", "清除搜索记录"), rows(search));

        // Any non-empty query replaces the history with tips, so the history's head row
        // disappears.
        type(search, "西");
        waitFor(() -> !rows(search).contains("武林广场"));
        // An empty query brings the history and its footer back.
        type(search, "");
        waitFor(() -> rows(search).contains("武林广场") && rows(search).contains("清除搜索记录"));

        rowWith(search, "清除搜索记录").performClick();
        TestApp.idle();
        assertEquals(Arrays.asList(), rows(search));
        // Reopening the page still shows nothing, so the clear was stored and not only shown.
        assertEquals(Arrays.asList(), rows(openSearchAgain(main, search)));
    }

    @Test
    public void aTipWithoutAPointIsLookedUpByPoiSearch() throws Exception {
        MainActivity main = TestApp.start();
        SearchFragment search = openSearch(main);
        type(search, "雷峰");
        waitFor(() -> rows(search).contains("雷峰塔"));
        // AMap gives some tips without a point (the place list's all have one): this row's is taken away.
        SearchItemViewModel tip = (SearchItemViewModel) ((com.ethanhua.androidbase.adapter.BaseListAdapter<?>)
                list(search).getAdapter()).getItems().get(0);
        // With a zero position the pick must look the place up, and the camera check below shows
        // where that lookup put it.
        tip.latitude = 0;
        tip.longitude = 0;
        pick(main, search, "雷峰塔");
        assertEquals(30.2313, map(main).getCameraPosition().target.latitude, 1e-6);
        assertEquals(120.1487, map(main).getCameraPosition().target.longitude, 1e-6);
    }

    /** Taps the map's search button. */
    private static SearchFragment openSearch(MainActivity main) {
        // The last matching view in tree order wins; if none matches, button stays null and the
        // click throws.
        View button = null;
        for (View view : all(main.getWindow().getDecorView())) {
            if (view.isShown() && "搜索".contentEquals(String.valueOf(view.getContentDescription()))) button = view;
        }
        button.performClick();
        TestApp.idle();
        // The search page replaces the map page as the container's top fragment.
        Fragment top = main.getSupportFragmentManager().findFragmentById(R.id.activity_main);
        assertTrue(top instanceof SearchFragment);
        return (SearchFragment) top;
    }

    /** Leaves the search page with back and opens it again. */
    private static SearchFragment openSearchAgain(MainActivity main, SearchFragment search) {
        // Going back and reopening gives a new SearchFragment that reads the history again from
        // where it is kept.
        main.onBackPressed();
        TestApp.idle();
        return openSearch(main);
    }

    private static void type(SearchFragment search, String text) {
        ((SearchView) search.getView().findViewById(R.id.searchView)).setQuery(text, false);
        TestApp.idle();
    }

    /** Taps the row with this name; the map page comes back and moves there. */
    private static void pick(MainActivity main, SearchFragment search, String name) throws Exception {
        rowWith(search, name).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.activity_main) instanceof MainFragment);
        // Advancing the main looper by one second lets posts delayed up to that long run before
        // the camera is read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    private static RecyclerView list(SearchFragment search) {
        // This returns the first RecyclerView in tree order, or null when the page has none.
        for (View view : all(search.getView())) {
            if (view instanceof RecyclerView) return (RecyclerView) view;
        }
        return null;
    }

    /** The list as shown (the history test's screen is tall enough for 11 rows): each row's place name (below its district), then the footer. */
    private static List<String> rows(SearchFragment search) {
        RecyclerView list = list(search);
        // Idling first lets pending adapter updates be laid out before the children are read.
        TestApp.idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = texts(list.getChildAt(i));
            // The last visible text of a tip or history row is its place name, below the district;
            // for the footer it is its own label.
            names.add(row.get(row.size() - 1));
        }
        return names;
    }

    private static View rowWith(SearchFragment search, String text) {
        RecyclerView list = list(search);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // The error lists the rows that are shown, to make a failed lookup readable.
        throw new AssertionError("no row " + text + " in " + rows(search));
    }

    /**
     * The result is in pre-order and includes the root itself.
     */
    private static List<View> all(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(all(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
