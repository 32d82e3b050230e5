/*
 * Robolectric tests that drive MainActivity and its HomeGenresFragment against the data that
 * startServer serves from StubServer.db. setUp marks user 1 as logged in through preferences,
 * builds the activity, finds the home fragment and waits until the latest row and the first genre
 * page have loaded. The tests compare row sizes with the JSON arrays in StubServer.db and check
 * the intents and AppState statics that taps set. They also cover refresh, including a failed one,
 * recreation, the drawer for a skipped login and the order of back presses. AppState, AppConfig,
 * HomePresenter.drawer and StubServer.db are static and shared, so a test that changes server data
 * resets it before finishing.
 */
package com.pelvovan.movieapplication.ui.main;

import static com.pelvovan.movieapplication.TestSupport.await;
import static com.pelvovan.movieapplication.TestSupport.count;
import static com.pelvovan.movieapplication.TestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.config.AppConfig;
import com.pelvovan.movieapplication.ui.activity.ActivityMovieList;
import com.pelvovan.movieapplication.ui.detail.DetailActivity;
import com.pelvovan.movieapplication.ui.home.HomePresenter;
import com.pelvovan.movieapplication.ui.registerlogin.LoginRegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.ads.AppState;
import app.ads.PreferenceHelper;
import app.genre.GenreFragment;
import app.home.HomeGenresFragment;
import app.home.HomeRefreshListener;
import app.media.adapter.MovieListAdapter;
import app.ui.layout.binding.HomeBinding;
import server.StubServer;

/** The main screen and its home page against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setUp rebuilds both for every test; home is the HomeGenresFragment found among the
     * activity's fragments.
     */
    MainActivity activity;
    HomeGenresFragment home;

    @Before
    public void setUp() throws Exception {
        // The server has to be running before the activity is built, because the home page starts
        // its requests during setup().
        startServer();
        // AppConfig fields are static, so the ad network is set here rather than inherited from
        // whatever an earlier test left.
        AppConfig.adNetwork = "ADMOB";
        // commit() writes synchronously, so the activity built on the next line already sees user
        // 1 as logged in.
        PreferenceHelper.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).preferences.edit()
                .putString("PRIVACY_POLICE", "PRIVACY_POLICE").putString("LOGIN_OR_SKIP", "LOGIN").putString("USER_ID", "1").commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // If several HomeGenresFragment instances are attached, the last one found wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof HomeGenresFragment) home = (HomeGenresFragment) f;
        // Both conditions are needed: the tests read the latest row's adapter and the first genre
        // page, and each loads asynchronously.
        await(() -> count(home.binding.latestRecycler) > 0 && genre() != null);
    }

    /**
     * Returns null while the home container holds nothing or some other fragment, so await
     * conditions can poll it safely.
     */
    GenreFragment genre() {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_home);
        return f instanceof GenreFragment ? (GenreFragment) f : null;
    }

    /**
     * Copies the elements into a new list, so sorting the result leaves StubServer.db in its
     * order; every element must be a JSON object or getAsJsonObject throws.
     */
    static List<JsonObject> data(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : StubServer.db.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    @Test
    public void homeSectionsShowTheServerData() throws Exception {
        HomeBinding b = home.binding;
        List<JsonObject> movies = data("movies");
        // Newest first, comparing the release date strings as text, which is the order the latest
        // row is checked against.
        movies.sort(Comparator.comparing((JsonObject m) -> m.get("tmdb_release_date").getAsString()).reversed());
        MovieListAdapter latest = (MovieListAdapter) b.latestRecycler.getAdapter();
        // The latest row holds exactly six items, and they must be the six newest movies in that
        // order.
        assertEquals(6, latest.getItemCount());
        for (int i = 0; i < 6; i++) assertEquals(movies.get(i).get("movies_id").getAsInt(), latest.movies.get(i).id);
        assertEquals(6, count(b.popularRecycler));
        assertEquals(data("series").size(), count(b.seriesRecycler));
        assertEquals(data("categories").size(), count(b.categoriesRecycler));
        int channels = 0;
        // The TV row shows every channel of every entry, so entries with 3 and 4 channels in
        // ALL_TV give 7.
        for (JsonObject c : data("tv")) channels += c.getAsJsonArray("ALL_TV").size();
        assertEquals(channels, count(b.tvRecycler));
        // The slider's first child is a ViewPager with one page per movie whose featured flag is
        // true.
        assertEquals(movies.stream().filter(m -> m.get("featured").getAsBoolean()).count(),
                ((ViewPager) b.sliderView.getChildAt(0)).getAdapter().getCount());
        JsonArray genres = StubServer.db.getAsJsonArray("genres");
        assertEquals(genres.size(), count(b.genreRecycler));
        // Each genre gets both a chip in genreRecycler and a page in viewPager.
        assertEquals(genres.size(), b.viewPager.getAdapter().getCount());
        // no history yet: the "continue watching" row is hidden
        assertEquals(View.GONE, b.historySection.getVisibility());
        assertEquals(View.VISIBLE, b.latestSection.getVisibility());
        // the first genre tab's movies are under the tabs; another tab replaces them
        assertEquals(genres.get(0).getAsString(), genre().getArguments().getString("genre_name"));
        // Changing the tab replaces the GenreFragment asynchronously, so the check waits for one
        // whose genre_name argument is the third genre.
        b.viewPager.setCurrentItem(2);
        await(() -> genre() != null && genres.get(2).getAsString().equals(genre().getArguments().getString("genre_name")));
    }

    @Test
    public void seeAllAndCardTapStartTheirScreens() throws Exception {
        // The popular row's "see all" starts ActivityMovieList and tells it what to list through
        // AppState.listIdentifier and ActivityMovieList.listType.
        home.binding.popularMore.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityMovieList.class.getName(), next.getComponent().getClassName());
        assertEquals("Popular Movie", AppState.listIdentifier);
        assertEquals("OTHER", ActivityMovieList.listType);
        RecyclerView rv = home.binding.latestRecycler;
        // Idling the main looper lets the RecyclerView lay out its children; otherwise
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        // A card tap passes the tapped item's id to DetailActivity through AppState.movieId.
        assertEquals(((MovieListAdapter) rv.getAdapter()).movies.get(1).id, AppState.movieId);
    }

    @Test
    public void refreshReloadsTheHomeData() throws Exception {
        // Records the genre count from the first load, for the duplicate check after the second
        // refresh.
        int genres = AppState.genreNames.size();
        // JsonObject.add replaces the existing "genres" member, so the next load gets an empty
        // list.
        StubServer.db.add("genres", new JsonArray());
        // onRefresh turns the pull spinner off straight away; the data then arrives
        // asynchronously.
        new HomeRefreshListener(home.presenter).onRefresh();
        assertFalse(home.binding.refreshLayout.isRefreshing());
        // With no genres the section is hidden and AppState.genreNames is emptied rather than kept
        // from the earlier load.
        await(() -> home.binding.genreSection.getVisibility() == View.GONE);
        assertEquals(0, AppState.genreNames.size());
        // Puts the server data back so the genres return, and so later tests see the original
        // data.
        StubServer.reset();
        new HomeRefreshListener(home.presenter).onRefresh();
        await(() -> home.binding.genreSection.getVisibility() == View.VISIBLE);
        // reloading does not add the genre names again
        assertEquals(genres, AppState.genreNames.size());
    }

    @Test
    public void failedRefreshEndsLoadingWithAMessage() throws Exception {
        AppConfig.serverUrl = "http://127.0.0.1:1"; // nothing listens
        // The progress layout is shown at once and hidden again only when the request fails,
        // together with the error toast.
        new HomeRefreshListener(home.presenter).onRefresh();
        assertEquals(View.VISIBLE, home.binding.progressLayout.getVisibility());
        await(() -> home.binding.progressLayout.getVisibility() == View.GONE);
        assertEquals("An error occurred, please try again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recreatedScreenShowsItsData() throws Exception {
        // A separate controller from the one in setUp; after recreate(), get() returns the rebuilt
        // instance.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.recreate();
        MainActivity m = c.get();
        await(() -> count(m.findViewById(R.id.recycler_view_latest)) > 0); // the home page
        // Page 3 holds the search card; the lookup is scoped to that card's parent so it finds the
        // search results list and not another recycler_view.
        m.binding.pager.setCurrentItem(3);
        View search = (View) m.findViewById(R.id.card_search).getParent();
        await(() -> count(search.findViewById(R.id.recycler_view)) == 12);
    }

    @Test
    public void skippedLoginGetsLoginRowInTheDrawer() {
        // The new activity built on the next line reads SKIP, and HomePresenter.drawer then
        // belongs to that activity.
        PreferenceHelper.getInstance(activity).preferences.edit().putString("LOGIN_OR_SKIP", "SKIP").commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View menu = HomePresenter.drawer.getLayout();
        // A skipped user has no profile row; the logout row opens the login screen but leaves the
        // main screen running.
        assertEquals(View.GONE, menu.findViewById(R.id.menu_change_profile).getVisibility());
        menu.findViewById(R.id.menu_logout).performClick();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backGoesToPageThenClosesDrawerThenAsks() {
        // Back from any page other than the first returns to page 0 instead of closing.
        activity.binding.pager.setCurrentItem(2);
        activity.onBackPressed();
        assertEquals(0, activity.binding.pager.getCurrentItem());
        // With the drawer open, back only closes it and shows no exit dialog.
        home.binding.menuButton.performClick();
        activity.onBackPressed();
        assertTrue(HomePresenter.drawer.isMenuClosed());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // Only a back press on page 0 with the drawer closed shows the exit dialog; cancelling
        // dismisses it and the activity keeps running.
        activity.onBackPressed();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.native_view).getVisibility());
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
