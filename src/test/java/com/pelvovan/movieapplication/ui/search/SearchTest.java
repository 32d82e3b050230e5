/*
 * Robolectric tests for the search page. setUp builds MainActivity, turns its pager to page 3 and
 * keeps the SearchFragment's view binding in b. Each test then counts the rows in recyclerView
 * while it types into searchInput or clicks a child of segmentedGroup. The expected counts (12
 * movies, 3 series, 5 channels) come from what StubServer serves after startServer. A new list
 * load is asynchronous, so the tests wait for it with await; typing filters at once and is
 * asserted without waiting.
 */
package com.pelvovan.movieapplication.ui.search;

import static com.pelvovan.movieapplication.TestSupport.await;
import static com.pelvovan.movieapplication.TestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.pelvovan.movieapplication.TestSupport;
import com.pelvovan.movieapplication.config.AppConfig;
import com.pelvovan.movieapplication.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.layout.binding.SearchFilterBinding;
import app.ui.search.SearchFragment;
import server.StubServer;

/** The search page of the main pager: movies filtered by title, and the series and live-TV segments. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    SearchFilterBinding b;

    @Before
    public void setUp() throws Exception {
        startServer();
        // Set before the activity is built, so the whole setup runs in the DISABLE ad mode.
        AppConfig.adNetwork = "DISABLE";
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.binding.pager.setCurrentItem(3);
        // Runs the work the pager posted, so the page-3 fragment is attached before the scan
        // below. If no SearchFragment is found, b stays null and every test fails on it.
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchFragment) b = ((SearchFragment) f).binding;
        }
    }

    int count() {
        return TestSupport.count(b.recyclerView);
    }

    @Test
    public void moviesFilterByTitle() throws Exception {
        await(() -> count() == 12);
        b.searchInput.setText("MERIDIAN");
        assertEquals(1, count());
        b.searchInput.setText("no such film");
        assertEquals(0, count());
        // An empty query brings back the whole list, so the counts go 1, then 0, then all 12
        // again.
        b.searchInput.setText("");
        assertEquals(12, count());
    }

    @Test
    public void seriesSegmentListsAndFiltersSeries() throws Exception {
        await(() -> count() == 12);
        // Child 1 is the series segment. Switching starts a new load, hence the await, while the
        // title filter below acts at once.
        b.segmentedGroup.getChildAt(1).performClick();
        await(() -> count() == 3);
        b.searchInput.setText("starfall");
        assertEquals(1, count());
    }

    @Test
    public void liveTvSegmentListsAndFiltersChannels() throws Exception {
        await(() -> count() == 12);
        b.segmentedGroup.getChildAt(2).performClick();
        await(() -> count() == 5);
        b.searchInput.setText("goal");
        assertEquals(1, count());
        // Filtering the channels must leave the live-TV segment selected.
        assertTrue(b.segmentedGroup.getChildAt(2).isSelected());
    }

    @Test
    public void repliesWithoutTheMarkupHeadEndInAnEmptyList() throws Exception {
        await(() -> count() == 12);
        // From here StubServer answers without the markup head, and the test expects every such
        // reply to give no rows.
        StubServer.searchHead = false;
        for (int segment : new int[]{1, 0}) {
            b.segmentedGroup.getChildAt(segment).performClick();
            // Goes to series and then back to movies, so both kinds of load meet the changed
            // reply. progressLayout turning GONE marks that each load has ended before the empty
            // list is checked.
            await(() -> b.progressLayout.getVisibility() == View.GONE);
            assertEquals(0, count());
        }
    }
}
