/*
 * Tests the movie, genre, series and live-TV lists and the list and categories pages, using the
 * data StubServer holds. Each test first sets the AppState or AppConfig statics a screen reads
 * when created, then builds the activity, or hosts the fragment in a plain FragmentActivity. It
 * waits with await for the server reply, then taps rows and checks the intent that was started and
 * the statics the tap set. Robolectric records started activities without launching them, so a
 * test that follows a tap builds the next screen itself, and that screen relies on the statics the
 * tap left.
 */
package com.pelvovan.movieapplication.ui.activity;

import static com.pelvovan.movieapplication.TestSupport.await;
import static com.pelvovan.movieapplication.TestSupport.count;
import static com.pelvovan.movieapplication.TestSupport.rebound;
import static com.pelvovan.movieapplication.TestSupport.row;
import static com.pelvovan.movieapplication.TestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.gson.JsonArray;
import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.config.AppConfig;
import com.pelvovan.movieapplication.ui.detail.DetailActivity;
import com.pelvovan.movieapplication.ui.ixvania.IxvaNiaActivity;
import com.pelvovan.movieapplication.ui.main.MainActivity;
import com.pelvovan.movieapplication.ui.player.PlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.ads.AdState;
import app.ads.AppState;
import app.ads.NativeAdManager;
import app.movie.ui.MovieFragment;
import app.ui.categories.CategoriesFragment;
import server.StubServer;

/** The movie, genre, series and live-TV lists, the list page and the categories page, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Before
    public void setUp() {
        startServer();
        // Lists get no ad rows while this is set; the ad test sets the network itself inside its
        // loop.
        AppConfig.adNetwork = "DISABLE";
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycler_view);
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /**
     * Runs the layout after a scroll and the scroll listener's 1 s delay; if that started a load (a new
     * `movies` page), waits until its reply has moved currentPage on to `page`.
     */
    static void settle(ActivityMovieList a, int page) throws InterruptedException {
        // Keeps the current movies reference: the condition below holds either when no load
        // replaced it or when the load's reply has advanced currentPage to the expected page.
        Object before = a.movies;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> a.movies == before || a.currentPage == page);
    }

    /** Taps row i of the list (scrolled into view first) and returns the activity it starts. */
    static Intent tap(Activity a, RecyclerView rv, int i) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for a row that is
        // not laid out; idle runs the layout the scroll requested.
        rv.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        // Consumes the recorded intent, and returns null when the tap started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void movieListPagesOnScrollUntilTotalPost() throws Exception {
        // Both statics are read when the activity is created, so they must be set before
        // buildActivity.
        AppState.listIdentifier = "Latest Movie";
        ActivityMovieList.listType = "OTHER";
        ActivityMovieList a = Robolectric.buildActivity(ActivityMovieList.class).setup().get();
        RecyclerView rv = list(a);
        // 11 rows are a first page of 10 movies plus the footer at index 10.
        await(() -> count(rv) == 11);
        assertEquals("Latest Movies", title(a));
        assertEquals(2, rv.getAdapter().getItemViewType(10)); // a full page ends in the footer row
        // Scrolling to the footer loads page 2; its 2 movies make 12, and currentPage reaching 3
        // marks that reply as handled.
        rv.scrollToPosition(10);
        await(() -> a.currentPage == 3);
        assertEquals(12, count(rv)); // all 12 movies; the last partial page adds no footer
        for (int i = 0; i < 12; i++) assertEquals(0, rv.getAdapter().getItemViewType(i));
        // Scrolling to the last row again must not load a page past the total, so settle returns
        // because movies is unchanged and the count stays 12.
        rv.scrollToPosition(11);
        settle(a, 4);
        assertEquals(12, count(rv));
        // Read before the tap, because the tap is expected to copy this id into AppState.movieId.
        int id = a.adapter.movies.get(0).id;
        assertEquals(DetailActivity.class.getName(), tap(a, rv, 0).getComponent().getClassName());
        assertEquals(id, AppState.movieId);
    }

    @Test
    public void genreGridOpensTheGenreList() throws Exception {
        // The genre grid is built from these names, so row 0 is the Action genre.
        AppState.genreNames = new ArrayList<>(Arrays.asList("Action", "Comedy"));
        ActivityGenre g = Robolectric.buildActivity(ActivityGenre.class).setup().get();
        assertEquals(ActivityMovieList.class.getName(), tap(g, list(g), 0).getComponent().getClassName());
        // Built by hand from the statics the tap set, because the started intent is only recorded.
        ActivityMovieList a = Robolectric.buildActivity(ActivityMovieList.class).setup().get();
        RecyclerView rv = list(a);
        await(() -> count(rv) == 3); // movies 1, 5 and 8 name Action
        assertEquals("Action", title(a));
        // Waiting for page 3 means the test would see any extra page; because none arrives, settle
        // returns with movies unchanged.
        settle(a, 3);
        assertEquals(3, count(rv)); // the end of a genre list pages nothing in
        for (int i = 0; i < 3; i++) assertTrue(a.adapter.movies.get(i).genre.contains("Action"));
    }

    @Test
    public void seriesListOpensASeries() throws Exception {
        ActivitySeriesList a = Robolectric.buildActivity(ActivitySeriesList.class).setup().get();
        await(() -> count(list(a)) == 3);
        // Row 1's id is expected in AppState.seriesId once tapped; seriesId is boxed, hence the
        // cast.
        int id = a.adapter.items.get(1).id;
        assertEquals(IxvaNiaActivity.class.getName(), tap(a, list(a), 1).getComponent().getClassName());
        assertEquals(id, (int) AppState.seriesId);
    }

    @Test
    public void liveTvListPlaysAChannelAndBackCloses() throws Exception {
        ActivityTVList a = Robolectric.buildActivity(ActivityTVList.class).setup().get();
        await(() -> count(list(a)) == 2);
        // Lets the outer rows bind, so each section row's inner channel list has an adapter.
        shadowOf(Looper.getMainLooper()).idle();
        // Each outer row is a section holding its own list with the same recycler_view id, so the
        // search starts from row 0's view.
        RecyclerView channels = list(a).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view);
        assertEquals(2, count(channels));
        assertEquals(PlayerActivity.class.getName(), tap(a, channels, 1).getComponent().getClassName());
        // The tapped channel's URL must be the one handed to the player through
        // AppState.streamUrl.
        assertEquals(a.sections.get(0).items.get(1).url, AppState.streamUrl);
        // The toolbar image acts as the back button and finishes the activity.
        a.findViewById(R.id.toolbar_image).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * commitNow attaches the fragment and creates its view before returning, so tests can look up
     * its views at once.
     */
    static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    @Test
    public void categoriesGridOpensACategoryList() throws Exception {
        FragmentActivity a = host(new CategoriesFragment());
        await(() -> count(list(a)) == 3);
        assertEquals("Categories", title(a));
        assertEquals(ActivityMovieList.class.getName(), tap(a, list(a), 1).getComponent().getClassName());
        assertEquals("Category", AppState.listIdentifier);
        // Tapping row 1 stores that category's id, 2 in the StubServer data, and sets the list
        // selector to Category.
        assertEquals(2, (int) AppState.categoryId);
    }

    @Test
    public void categoriesFailureEndsLoadingWithAMessage() throws Exception {
        // Port 1 on loopback refuses connections, so the request fails at once and takes the error
        // path.
        AppConfig.serverUrl = "http://127.0.0.1:1"; // nothing listens
        FragmentActivity a = host(new CategoriesFragment());
        await(() -> a.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals("An error occurred, please try again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listPageShowsTheRegionsList() throws Exception {
        AppState.listIdentifier = "Live TV";
        MovieFragment f = new MovieFragment();
        FragmentActivity a = host(f);
        // The visible hint is what makes MovieFragment load for the current listIdentifier; it is
        // called again below after the selector changes to reload the page.
        f.setUserVisibleHint(true);
        await(() -> count(list(a)) == 2);
        assertEquals("Live TV", title(a));
        AppState.listIdentifier = "Category";
        AppState.categoryId = 3;
        f.setUserVisibleHint(true);
        await(() -> count(list(a)) == 5); // movies 2, 7, 10, 11 and 12 are in category 3
    }

    @Test
    public void listPageAdRowHidesWithoutAnAdAndShowsOnceOneHasLoaded() throws Exception {
        JsonArray series = StubServer.db.getAsJsonArray("series");
        // deepCopy gives each added entry its own JSON tree; 3 copies turn 3 series into 6.
        for (int i = 0; i < 3; i++) series.add(series.get(i).deepCopy()); // six series: an ad row before the sixth
        AdState.nativeAd = new NativeAd(RuntimeEnvironment.getApplication(), "");
        // One ad is made ready for each network, Facebook through AdState.nativeAd and AdMob
        // through nativeAds, so either branch has an ad to bind.
        NativeAdManager.nativeAds.add(new UnifiedNativeAd() {});
        // Four runs: two regions, each with both ad networks.
        for (String region : new String[]{"Latest Movie", "TV Series"})
            for (String network : new String[]{"FACEBOOK", "ADMOB"}) {
                AppState.listIdentifier = region;
                AppConfig.adNetwork = network;
                // Set before the fragment loads, so the adapter inserts the ad row while building
                // the list.
                AdState.nativeAdLoaded = NativeAdManager.adReady = true;
                MovieFragment f = new MovieFragment();
                FragmentActivity a = host(f);
                f.setUserVisibleHint(true);
                await(() -> count(list(a)) > 6);
                // View type 1 is the ad row, at index 5, ahead of the sixth item.
                assertEquals(1, list(a).getAdapter().getItemViewType(5));
                assertEquals(View.VISIBLE, row(list(a), 5).getVisibility());
                // The row stays in the adapter; only the next bind reads the cleared flags and
                // hides it.
                AdState.nativeAdLoaded = NativeAdManager.adReady = false;
                assertEquals(View.GONE, rebound(list(a), 5).getVisibility());
                AdState.nativeAdLoaded = NativeAdManager.adReady = true;
                // The message names the region and network if this combination fails.
                assertEquals(region + " " + network, View.VISIBLE, rebound(list(a), 5).getVisibility());
            }
    }

    @Test
    public void mainPagerPagesAndTheirToolbarButtons() throws Exception {
        // The list page built by the pager shows whatever listIdentifier names.
        AppState.listIdentifier = "TV Series";
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = m.binding.pager;
        // Page 2 holds the categories fragment and page 1 the list fragment; the toolbar image
        // returns to page 0 and the search button moves to page 3.
        pager.setCurrentItem(2);
        View categories = page(m, 2);
        await(() -> count(categories.findViewById(R.id.recycler_view)) == 3);
        categories.findViewById(R.id.toolbar_image).performClick();
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1);
        View listPage = page(m, 1);
        await(() -> count(listPage.findViewById(R.id.recycler_view)) == 3);
        listPage.findViewById(R.id.toolbar_search).performClick();
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(1);
        listPage.findViewById(R.id.toolbar_image).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    /**
     * Idles first so the pager has attached its fragments; index 1 picks MovieFragment and any
     * other index picks CategoriesFragment, so only pages 1 and 2 are meant.
     */
    static View page(MainActivity m, int i) {
        shadowOf(Looper.getMainLooper()).idle();
        return m.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass() == (i == 1 ? MovieFragment.class : CategoriesFragment.class)).findFirst().get().getView();
    }
}
