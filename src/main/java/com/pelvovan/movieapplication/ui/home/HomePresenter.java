/*
 * Builds and fills the home screen. The constructor wires click and refresh listeners on the
 * binding, calls loadData, then injects a sliding drawer into the activity, adds a banner ad to it
 * when enabled and sets its menu and its login or logout entry from a saved preference. loadData
 * resets every list, reads watch history from the local HistoryDatabase and sends one home
 * request; its success callback parses the reply into the lists, shows each section only if its
 * list has items, attaches adapters and builds one pager page per genre. loadCount ties each reply
 * to the call that made it, so only the newest request fills the lists.
 */
package com.pelvovan.movieapplication.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.data.base.BasePresenterMVP;

import com.pelvovan.movieapplication.app.ads.AdsManager;
import app.ads.AppState;
import app.ads.PreferenceHelper;
import com.pelvovan.movieapplication.config.AppConfig;
import app.ui.layout.binding.HomeBinding;
import app.history.HistoryDatabase;
import app.home.OpenDrawerListener;
import app.home.GenreItemCallback;
import app.home.HomeAdListener;
import app.home.HomeBannerListener;
import app.home.HomeMenuClickListener;
import app.home.HomePageChangeListener;
import app.home.HomeRefreshListener;
import app.home.LogoutClickListener;
import app.home.OpenGenreListListener;
import app.home.OpenLoginListener;
import app.home.OpenSeriesListListener;
import app.home.OpenTvListListener;
import app.home.PlaceholderFragment;
import app.home.SectionClickListener;
import app.home.OpenCategoriesTabListener;
import app.home.OpenSearchTabListener;
import app.media.adapter.CategoryAdapter;
import app.media.adapter.GenreAdapter;
import app.media.adapter.ImageSliderAdapter;
import app.media.adapter.LiveTvAdapter;
import app.media.adapter.MovieListAdapter;
import app.media.adapter.SeriesListAdapter;
import app.model.MovieItem;
import app.model.LiveTvItem;
import app.model.SeriesCard;
import app.model.Category;
import app.network.api.ApiRequest;
import app.network.api.callback.ResponseListener;
import app.common.util.text.builder.UrlBuilder;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import com.google.android.gms.ads.AdRequest;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.smarteist.autoimageslider.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.yarolegovich.slidingrootnav.SlideGravity;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import java.util.ArrayList;

/**
 * The view type is GenreItemCallback: the success callback casts the inherited view field to it to
 * report the first genre page.
 */
public class HomePresenter extends BasePresenterMVP<GenreItemCallback> {

    public Activity activity;
    /**
     * Each loadData replaces these with new, empty ArrayLists, so adapters built from one reply
     * keep holding that reply's lists; read the current field values, not a saved reference.
     */
    public ArrayList<MovieItem> latestMovies, popularMovies, historyMovies, sliderMovies;
    public ArrayList<Category> categories;
    /**
     * Feeds both the genre recycler and the pager, one page per name in reply order.
     */
    public ArrayList<String> genreNames;
    public ArrayList<SeriesCard> series;
    public ArrayList<LiveTvItem> liveTv;
    /**
     * Every view used here must be present; the constructor calls setOnClickListener on many of
     * them at once.
     */
    public HomeBinding binding;
    /**
     * Used only to build the pager adapter for the genre pages.
     */
    public FragmentManager fragmentManager;
    /**
     * Static, so it is shared by all instances and by other classes; each new presenter replaces
     * it with a freshly injected drawer.
     */
    public static SlidingRootNav drawer;
    /**
     * Created from the activity in the constructor; loadData reads all history from it on every
     * call.
     */
    public HistoryDatabase historyDatabase;
    // Counts loadData calls, so a reply to an earlier request fills no list
    public int loadCount;

    /**
     * Order matters: loadData runs before the drawer is injected, and the drawer setup returns
     * early on the login branch, so anything added after the final if/else runs only for the
     * logout case.
     */
    public HomePresenter(Activity activity, HomeBinding binding, FragmentManager fragmentManager) {
        this.activity = activity;
        this.binding = binding;
        this.fragmentManager = fragmentManager;
        historyDatabase = new HistoryDatabase(activity);
        // The three more buttons share SectionClickListener, each built with the view it is
        // attached to.
        View[] views = new View[]{this.binding.latestMore, this.binding.popularMore, this.binding.historyMore};
        for (View view : views) {
            view.setOnClickListener(new SectionClickListener(this, view));
        }
        this.binding.tvMore.setOnClickListener(new OpenTvListListener(this));
        this.binding.seriesMore.setOnClickListener(new OpenSeriesListListener(this));
        this.binding.categoryMore.setOnClickListener(new OpenCategoriesTabListener(this));
        this.binding.refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        this.binding.searchButton.setOnClickListener(new OpenSearchTabListener(this));
        this.binding.genreMore.setOnClickListener(new OpenGenreListListener(this));
        this.binding.menuButton.setOnClickListener(new OpenDrawerListener(this));
        // The first load starts here, moving loadCount from 0 to 1.
        loadData();
        // Wraps the activity's content view in the sliding drawer layout
        drawer = new SlidingRootNavBuilder(this.activity).withMenuOpened(false).withContentClickableWhenMenuOpened(false)
                .withGravity(SlideGravity.LEFT).withMenuLayout(R.layout.drawer_layout).inject();
        ((TextView) drawer.getLayout().findViewById(R.id.headerEmail)).setText(AppState.userEmail);
        // The drawer banner needs bannerAdsEnabled and a non-null adNetwork. "FACEBOOK" must
        // match exactly; any other value goes to AdsManager.
        if (AppState.bannerAdsEnabled) {
            // The container comes from the drawer layout, so the banner sits in the drawer rather
            // than in the home content; the same container is handed to the ad listener.
            LinearLayout adContainer = drawer.getLayout().findViewById(R.id.ads_view);
            String adNetwork = AppConfig.adNetwork;
            if (adNetwork != null) {
                if (adNetwork.equals("FACEBOOK")) {
                    // A 50-high banner using the Facebook placement ID from AppState; it is added
                    // to the container before its ad is loaded.
                    AdView adView = new AdView(this.activity, AppState.facebookBannerId, AdSize.BANNER_HEIGHT_50);
                    adContainer.addView(adView);
                    adView.loadAd(adView.buildLoadAdConfig().withAdListener(new HomeAdListener(this, adContainer)).build());
                } else {
                    // AdsManager gets a Google Mobile Ads AdRequest, AppState.bannerId and a size
                    // from AdsManager.getAdSize, and HomeBannerListener receives the same
                    // container.
                    new AdsManager(this.activity, new AdRequest.Builder().build(), AppState.bannerId, new HomeBannerListener(this, adContainer), AdsManager.getAdSize(this.activity, 0), adContainer, null);
                }
            }
        }
        // Eight menu entries each get a HomeMenuClickListener carrying their own ID;
        // menu_change_profile is wired here even though the SKIP branch below hides it.
        for (int menuId : new int[]{R.id.menu_home, R.id.menu_latest, R.id.menu_popular, R.id.menu_share, R.id.menu_rate, R.id.menu_more, R.id.menu_privacy, R.id.menu_change_profile}) {
            drawer.getLayout().findViewById(menuId).setOnClickListener(new HomeMenuClickListener(this, menuId));
        }
        // All four lookups must find their views in drawer_layout, since the lines below call
        // methods on each.
        ImageView logoutImage = drawer.getLayout().findViewById(R.id.image_logout);
        TextView logoutText = drawer.getLayout().findViewById(R.id.menu_logout);
        ImageView changeProfileImage = drawer.getLayout().findViewById(R.id.image_change_profile);
        TextView changeProfileText = drawer.getLayout().findViewById(R.id.menu_change_profile);
        // Only a stored value of exactly SKIP takes the login branch; any other value, or none,
        // gets the logout entry. The same text view serves as either a login or a logout button.
        if (PreferenceHelper.getInstance(this.activity).preferences.getString("LOGIN_OR_SKIP", "").equals("SKIP")) {
            changeProfileImage.setVisibility(View.GONE);
            changeProfileText.setVisibility(View.GONE);
            logoutImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_menu_login));
            logoutText.setText(this.activity.getString(R.string.drawer_login));
            logoutText.setOnClickListener(new OpenLoginListener(this));
            // Ends the constructor so the logout icon, text and listener below are not applied.
            return;
        }
        logoutImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_menu_logout));
        logoutText.setText(this.activity.getString(R.string.drawer_logout));
        logoutText.setOnClickListener(new LogoutClickListener(this));
    }

    /**
     * Each call shows the progress layout, resets the lists and sends one request; the progress
     * layout is hidden again in onSuccess or onError.
     */
    public final void loadData() {
        showProgress(true);
        // Example: the constructor's call makes load 1. If the user refreshes before that reply
        // arrives, loadCount becomes 2 and the lists are replaced; the reply for load 1 then
        // returns at the check in onSuccess, and only the reply for load 2 fills and shows the
        // sections.
        final int load = ++this.loadCount;
        // History comes from the local database, not the reply, so its section is shown or hidden
        // here before the request completes and checked again in onSuccess.
        this.historyMovies = this.historyDatabase.getAllHistory();
        this.binding.historySection.setVisibility(this.historyMovies.size() == 0 ? View.GONE : View.VISIBLE);
        // New list objects instead of clear(), so adapters still attached from the previous load
        // keep their old items until onSuccess attaches new ones.
        this.latestMovies = new ArrayList<>();
        this.popularMovies = new ArrayList<>();
        this.genreNames = new ArrayList<>();
        this.sliderMovies = new ArrayList<>();
        this.categories = new ArrayList<>();
        this.series = new ArrayList<>();
        this.liveTv = new ArrayList<>();
        JsonObject params = new JsonObject();
        // The request carries only the method name; everything shown on the home screen apart from
        // history comes back in this one reply.
        params.add("method_name", new JsonPrimitive("home_movies"));
        new ApiRequest(this.activity, "https://backend.example/service", params, new ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        // A refresh has reset the lists for a newer request, which fills them
                        if (load != HomePresenter.this.loadCount) return;
                        // Only a parse exception is caught. The lists keep the items parsed before a failure, and
                        // the code below still renders from them.
                        try {
                            // All home data sits in one object under this key of the top-level
                            // reply; every array below is read from it.
                            JsonObject home = JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("BENKKSTUDIO");
                            // Each movie is read field by field, so every listed key must be
                            // present and hold a value that getAsInt or getAsString accepts; the
                            // final 0 is passed to MovieItem as it stands.
                            JsonArray latest = home.get("latest_movies").getAsJsonArray();
                            for (int i = 0; i < latest.size(); i++) {
                                JsonObject item = latest.get(i).getAsJsonObject();
                                HomePresenter.this.latestMovies.add(new MovieItem(item.get("movies_id").getAsInt(), item.get("movies_cid").getAsInt(), item.get("movies_stream").getAsString(), item.get("movies_tmdb").getAsString(), item.get("movies_genre").getAsString(), item.get("movies_type").getAsString(), item.get("tmdb_backdrop_path").getAsString(), item.get("tmdb_budget").getAsString(), item.get("tmdb_homepage").getAsString(), item.get("tmdb_original_language").getAsString(), item.get("tmdb_original_title").getAsString(), item.get("tmdb_overview").getAsString(), item.get("tmdb_poster_path").getAsString(), item.get("tmdb_release_date").getAsString(), item.get("tmdb_revenue").getAsString(), item.get("tmdb_runtime").getAsString(), item.get("tmdb_vote_average").getAsString(), item.get("tmdb_vote_count").getAsString(), item.get("tmdb_production_countries").getAsString(), item.get("tmdb_spoken_languages").getAsString(), 0));
                            }
                            // Parsed with exactly the same field list as latest_movies.
                            JsonArray popular = home.get("popular_movies").getAsJsonArray();
                            for (int i = 0; i < popular.size(); i++) {
                                JsonObject item = popular.get(i).getAsJsonObject();
                                HomePresenter.this.popularMovies.add(new MovieItem(item.get("movies_id").getAsInt(), item.get("movies_cid").getAsInt(), item.get("movies_stream").getAsString(), item.get("movies_tmdb").getAsString(), item.get("movies_genre").getAsString(), item.get("movies_type").getAsString(), item.get("tmdb_backdrop_path").getAsString(), item.get("tmdb_budget").getAsString(), item.get("tmdb_homepage").getAsString(), item.get("tmdb_original_language").getAsString(), item.get("tmdb_original_title").getAsString(), item.get("tmdb_overview").getAsString(), item.get("tmdb_poster_path").getAsString(), item.get("tmdb_release_date").getAsString(), item.get("tmdb_revenue").getAsString(), item.get("tmdb_runtime").getAsString(), item.get("tmdb_vote_average").getAsString(), item.get("tmdb_vote_count").getAsString(), item.get("tmdb_production_countries").getAsString(), item.get("tmdb_spoken_languages").getAsString(), 0));
                            }
                            // This local name hides the series field inside the try block, which
                            // is why the field is reached through HomePresenter.this.
                            JsonArray series = home.get("series_movies").getAsJsonArray();
                            for (int i = 0; i < series.size(); i++) {
                                JsonObject item = series.get(i).getAsJsonObject();
                                HomePresenter.this.series.add(new SeriesCard(item.get("series_id").getAsInt(), item.get("series_tmdb").getAsString(), item.get("series_backdrop_path").getAsString(), item.get("series_first_air_date").getAsString(), item.get("series_genres").getAsString(), item.get("series_homepage").getAsString(), item.get("series_in_production").getAsString(), item.get("series_languages").getAsString(), item.get("series_number_of_episodes").getAsString(), item.get("series_number_of_seasons").getAsString(), item.get("series_origin_country").getAsString(), item.get("series_original_language").getAsString(), item.get("series_original_name").getAsString(), item.get("series_overview").getAsString(), item.get("series_poster_path").getAsString(), item.get("series_status").getAsString(), item.get("series_type").getAsString(), item.get("series_vote_average").getAsString(), item.get("series_vote_count").getAsString(), 0));
                            }
                            JsonArray slider = home.get("slider_movies").getAsJsonArray();
                            for (int i = 0; i < slider.size(); i++) {
                                JsonObject item = slider.get(i).getAsJsonObject();
                                // Slider items use the two-argument MovieItem constructor and keep
                                // only the ID and backdrop path.
                                HomePresenter.this.sliderMovies.add(new MovieItem(item.get("movies_id").getAsInt(), item.get("tmdb_backdrop_path").getAsString()));
                            }
                            JsonArray tv = home.get("home_tv").getAsJsonArray();
                            for (int i = 0; i < tv.size(); i++) {
                                JsonObject item = tv.get(i).getAsJsonObject();
                                // Live TV items keep name, stream URL and image, in that order.
                                HomePresenter.this.liveTv.add(new LiveTvItem(item.get("livetv_name").getAsString(), item.get("livetv_url").getAsString(), item.get("livetv_image").getAsString()));
                            }
                            JsonArray categoryArray = home.get("home_categories").getAsJsonArray();
                            // At most ten categories are kept: a reply with 14 gives the first 10,
                            // one with 3 gives all 3, and an empty array leaves the list empty,
                            // which hides the categories section.
                            int categoryCount = Math.min(categoryArray.size(), 10);
                            for (int i = 0; i < categoryCount; i++) {
                                JsonObject item = categoryArray.get(i).getAsJsonObject();
                                HomePresenter.this.categories.add(new Category(item.get("categories_id").getAsInt(), item.get("category_name").getAsString(), item.get("category_image").getAsString()));
                            }
                            JsonArray genres = home.get("genre_movies").getAsJsonArray();
                            // Cleared before parsing so it holds only this reply's genres; if
                            // parsing fails midway it holds the names read up to that point.
                            AppState.genreNames.clear();
                            for (int i = 0; i < genres.size(); i++) {
                                JsonObject item = genres.get(i).getAsJsonObject();
                                HomePresenter.this.genreNames.add(item.get("genre_name").getAsString());
                                // Each name is also put in the shared AppState.genreNames, which is
                                // refilled on every load.
                                AppState.genreNames.add(item.get("genre_name").getAsString());
                            }
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                        // After a parse failure, sections whose arrays were never reached stay
                        // hidden because their lists are still empty.
                        HomePresenter.this.binding.tvSection.setVisibility(HomePresenter.this.liveTv.size() == 0 ? View.GONE : View.VISIBLE);
                        HomePresenter.this.binding.seriesSection.setVisibility(HomePresenter.this.series.size() == 0 ? View.GONE : View.VISIBLE);
                        HomePresenter.this.binding.latestSection.setVisibility(HomePresenter.this.latestMovies.size() == 0 ? View.GONE : View.VISIBLE);
                        HomePresenter.this.binding.popularSection.setVisibility(HomePresenter.this.popularMovies.size() == 0 ? View.GONE : View.VISIBLE);
                        HomePresenter.this.binding.historySection.setVisibility(HomePresenter.this.historyMovies.size() == 0 ? View.GONE : View.VISIBLE);
                        HomePresenter.this.binding.categoriesSection.setVisibility(HomePresenter.this.categories.size() == 0 ? View.GONE : View.VISIBLE);
                        HomePresenter.this.binding.genreSection.setVisibility(HomePresenter.this.genreNames.size() == 0 ? View.GONE : View.VISIBLE);
                        // Every home recycler gets a horizontal, non-reversed layout, set again on
                        // each successful load.
                        UrlBuilder.setupRecyclerView(LinearLayoutManager.HORIZONTAL, false, HomePresenter.this.binding.historyRecycler);
                        UrlBuilder.setupRecyclerView(LinearLayoutManager.HORIZONTAL, false, HomePresenter.this.binding.latestRecycler);
                        UrlBuilder.setupRecyclerView(LinearLayoutManager.HORIZONTAL, false, HomePresenter.this.binding.popularRecycler);
                        UrlBuilder.setupRecyclerView(LinearLayoutManager.HORIZONTAL, false, HomePresenter.this.binding.categoriesRecycler);
                        UrlBuilder.setupRecyclerView(LinearLayoutManager.HORIZONTAL, false, HomePresenter.this.binding.seriesRecycler);
                        UrlBuilder.setupRecyclerView(LinearLayoutManager.HORIZONTAL, false, HomePresenter.this.binding.tvRecycler);
                        UrlBuilder.setupRecyclerView(LinearLayoutManager.HORIZONTAL, false, HomePresenter.this.binding.genreRecycler);
                        // A new adapter per load, built on the current list objects; the history
                        // adapter uses the list read at the start of loadData.
                        AppConfig.setupRecycler(HomePresenter.this.binding.historyRecycler, new MovieListAdapter(HomePresenter.this.activity, HomePresenter.this.historyMovies, true));
                        AppConfig.setupRecycler(HomePresenter.this.binding.latestRecycler, new MovieListAdapter(HomePresenter.this.activity, HomePresenter.this.latestMovies, true));
                        AppConfig.setupRecycler(HomePresenter.this.binding.popularRecycler, new MovieListAdapter(HomePresenter.this.activity, HomePresenter.this.popularMovies, true));
                        AppConfig.setupRecycler(HomePresenter.this.binding.categoriesRecycler, new CategoryAdapter(HomePresenter.this.activity, HomePresenter.this.categories));
                        AppConfig.setupRecycler(HomePresenter.this.binding.seriesRecycler, new SeriesListAdapter(HomePresenter.this.activity, HomePresenter.this.series, true));
                        AppConfig.setupRecycler(HomePresenter.this.binding.tvRecycler, new LiveTvAdapter(HomePresenter.this.activity, HomePresenter.this.liveTv));
                        AppConfig.setupRecycler(HomePresenter.this.binding.genreRecycler, new GenreAdapter(HomePresenter.this.activity, HomePresenter.this.genreNames));
                        // The slider is set up and given sliderMovies even when that list is
                        // empty.
                        HomePresenter.this.binding.sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
                        HomePresenter.this.binding.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                        HomePresenter.this.binding.sliderView.setAutoCycleDirection(0);
                        HomePresenter.this.binding.sliderView.setSliderAdapter(new ImageSliderAdapter(HomePresenter.this.activity, HomePresenter.this.sliderMovies));
                        // One pager page per genre
                        FragmentPagerItems pages = new FragmentPagerItems(HomePresenter.this.activity);
                        // Each page is titled with a genre name and uses PlaceholderFragment with
                        // an empty Bundle, so pages differ only by title and position; with no
                        // genres the pager gets no pages.
                        for (int i = 0; i < HomePresenter.this.genreNames.size(); i++) {
                            pages.add(FragmentPagerItem.of(HomePresenter.this.genreNames.get(i), 1.0f, PlaceholderFragment.class, new Bundle()));
                        }
                        FragmentPagerItemAdapter pagerAdapter = new FragmentPagerItemAdapter(HomePresenter.this.fragmentManager, pages);
                        HomePresenter.this.binding.viewPager.setAdapter(pagerAdapter);
                        // Reports page 0 to the view through GenreItemCallback; any exception
                        // there, including from the cast, is printed and the tab setup below still
                        // runs.
                        try {
                            ((GenreItemCallback) HomePresenter.this.view).onGenreSelected(0, pagerAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        HomePresenter.this.binding.tabLayout.setViewPager(HomePresenter.this.binding.viewPager);
                        // The page change listener gets the same adapter, so it works on the pages
                        // built for this reply.
                        HomePresenter.this.binding.tabLayout.setOnPageChangeListener(new HomePageChangeListener(HomePresenter.this, pagerAdapter));
                        // The progress layout is hidden here, at the end of a successful
                        // response.
                        HomePresenter.this.showProgress(false);
                    }

                    // After a failed request the progress layout is hidden and the user told;
                    // pull to refresh asks again.
                    @Override
                    public void onError(String error) {
                        // Only the toast and the progress layout change here: the lists stay as
                        // loadData reset them, while the recyclers keep whatever adapters the last
                        // successful load attached.
                        Toast.makeText(HomePresenter.this.activity, "An error occurred, please try again later", Toast.LENGTH_SHORT).show();
                        HomePresenter.this.showProgress(false);
                    }
                }, 0, null);
    }

    /**
     * Toggles only the progress layout; the lists and sections are shown or hidden by onSuccess,
     * not here.
     */
    public final void showProgress(boolean loading) {
        binding.progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
