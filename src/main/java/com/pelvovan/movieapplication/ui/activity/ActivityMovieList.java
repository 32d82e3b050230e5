/*
 * Paged movie list screen. onCreate titles the toolbar from listType and AppState, attaches an
 * empty MovieListAdapter and a scroll listener to a one-column grid, then calls loadMovies once.
 * Each successful response is parsed into MovieItem rows with native ad rows mixed in. Those rows
 * are appended to the adapter, a footer row follows when ten or more movies arrived, and
 * currentPage is advanced. Shared state lives in static fields: listType here, and the AppState,
 * AppConfig, AdState and NativeAdManager values read on every load.
 */
package com.pelvovan.movieapplication.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelvovan.movieapplication.R;

import com.pelvovan.movieapplication.config.AppConfig;
import app.media.adapter.MovieListAdapter;
import app.ads.AdState;
import app.ads.AppState;
import app.ads.NativeAdManager;
import app.model.MovieItem;
import app.ui.layout.binding.SeriesListBinding;
import app.ui.listeners.MovieListBackClickListener;
import app.ui.listeners.MovieListScrollListener;
import app.network.api.ApiRequest;
import app.network.api.RequestParams;
import app.network.api.callback.ResponseListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class ActivityMovieList extends AppCompatActivity
{
    /**
     * "OTHER" loads the paged list chosen by AppState.listIdentifier; any other value loads by genre. It
     * must be set before onCreate, which calls equals on it.
     */
    public static String listType;
    public SeriesListBinding binding;
    public ArrayList<MovieItem> movies;
    public MovieListAdapter adapter;
    /**
     * Page number sent with the next paged request. It starts at 1 and rises by one after each
     * successful response, in genre mode too, where it is not sent.
     */
    public int currentPage = 1;
    /**
     * Overwritten with each post's total_post, so after a response it holds the value from the
     * last post.
     */
    public int totalPosts;

    /**
     * By genre, sends the genre from AppState.genreName with no paging; otherwise requests page
     * currentPage, 10 per page.
     */
    public final void loadMovies(boolean byGenre) {
        // A fresh list on every call: movies holds only the rows of the current response, which
        // onSuccess then appends to the adapter's own list.
        movies = new ArrayList<>();
        RequestParams params = new RequestParams();
        if (byGenre) {
            params.putString("method_name", "movies_by_genre");
            params.putString("movies_genre", AppState.genreName);
        } else {
            params.putString("method_name", "movies_all");
            params.putInt("page", this.currentPage);
            params.putInt("limit", 10);
            params.putString("movies_identifier", AppState.listIdentifier);
            String listIdentifier = AppState.listIdentifier;
            // movies_cid is sent only for the "Category" list.
            if (listIdentifier != null && listIdentifier.equals("Category")) {
                params.putInt("movies_cid", AppState.categoryId);
            }
        }

        // onError does nothing, so a failed request adds no rows and leaves currentPage where it
        // was.
        ResponseListener callback = new ResponseListener() {
            @Override
            public void onError(String response) {

            }

            @Override
            public void onSuccess(String response) {
                Log.d("NETLOG :", response);
                try {

                    // The response must be a JSON object whose "BENKKSTUDIO" array holds one
                    // object per movie. Only JsonParseException is caught, and the adapter update
                    // below still runs after it.
                    JsonObject root = JsonParser.parseString(response).getAsJsonObject();
                    JsonArray posts = root.getAsJsonArray("BENKKSTUDIO");
                    for (int i = 0; i < posts.size(); i++) {
                        JsonObject post = posts.get(i).getAsJsonObject();
                        String adNetwork = AppConfig.adNetwork;
                        // a native ad slot goes before every fifth item
                        if (adNetwork != null) {
                            // With FACEBOOK and AdState.nativeAdLoaded, or ADMOB and
                            // NativeAdManager.adReady, an ad row of type 1 is inserted before
                            // posts 5, 10, 15 and so on, but never before post 0. For example, 10
                            // posts give 11 rows, with the ad between posts 4 and 5.
                            int itemType = 1;
                            if (adNetwork.equals("FACEBOOK")) {
                                if (AdState.nativeAdLoaded) {
                                    if (i % 5 == 0) {
                                        if (i != 0) {
                                            movies.add(new MovieItem(itemType, AdState.nativeAd));
                                        }
                                    }
                                }
                            } else if (AppConfig.adNetwork.equals("ADMOB")) {
                                if (NativeAdManager.adReady) {
                                    if (i % 5 == 0) {
                                        if (i != 0) {
                                            movies.add(new MovieItem(itemType, AdState.nativeAd));
                                        }
                                    }
                                }
                            }
                        }
                        totalPosts = post.get("total_post").getAsInt();
                        // Each key is read through get(...).getAs..., so every post must carry all
                        // of these fields with non-null values.
                        movies.add(new MovieItem(post.get("movies_id").getAsInt(), post.get("movies_cid")
                                .getAsInt(),
                                post.get("movies_stream").getAsString(), post.get("movies_tmdb").getAsString(),
                                post.get("movies_genre").getAsString(),
                                post.get("movies_type").getAsString(),
                                post.get("tmdb_backdrop_path").getAsString(),
                                post.get("tmdb_budget").getAsString(),
                                post.get("tmdb_homepage").getAsString(), post.get("tmdb_original_language").getAsString(),
                                post.get("tmdb_original_title").getAsString(),
                                post.get("tmdb_overview").getAsString(),
                                post.get("tmdb_poster_path").getAsString(),
                                post.get("tmdb_release_date").getAsString(), post.get("tmdb_revenue").getAsString(),
                                post.get("tmdb_runtime").getAsString(), post.get("tmdb_vote_average").getAsString(),
                                post.get("tmdb_vote_count").getAsString(), post.get("tmdb_production_countries").getAsString(),
                                post.get("tmdb_spoken_languages").getAsString(), 0));
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                MovieListAdapter adapter = ActivityMovieList.this.adapter;
                ArrayList<MovieItem> items = ActivityMovieList.this.movies;
                // The inserted range starts at the old item count. For example, 21 existing rows
                // plus 11 new ones are reported as positions 21 to 31.
                int start = adapter.getItemCount();
                adapter.movies.addAll(items);
                adapter.notifyItemRangeInserted(start, items.size());
                // Only rows with viewType 0 are counted, so ad rows never push a short page over
                // the threshold. For example, 10 movies plus 1 ad still count as 10.
                int movieCount = 0; // ad rows aside
                for (MovieItem movie : items) if (movie.viewType == 0) movieCount++;
                // a full page gets a trailing footer item
                if (movieCount >= 10) {
                    adapter.movies.add(new MovieItem(2));
                    adapter.notifyItemRangeInserted(adapter.getItemCount() - 1, 1);
                }
                // The increment runs after every successful response, even one whose parsing
                // failed.
                ActivityMovieList.this.currentPage++;
            }
        };
        new ApiRequest(this, "https://content-server.example/endpoint", params.json, callback, 0, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = SeriesListBinding.inflate(this.getLayoutInflater());
        setContentView(binding.rootView);
        binding.toolbar.searchButton.setVisibility(View.GONE);
        if (listType != null) {
            if (listType.equals("OTHER")) {
                // AppState.listIdentifier must be non-null here, since switching on a null String throws
                // NullPointerException. Other values leave the title as inflated.
                switch (AppState.listIdentifier) {
                    case "Latest Movie":
                        binding.toolbar.title.setText(getString(R.string.latest_page));
                        break;
                    case "Featured Movie":
                        binding.toolbar.title.setText(getString(R.string.continue_page));
                        break;
                    case "Category":
                        binding.toolbar.title.setText(AppState.categoryName);
                        break;
                    case "Popular Movie":
                        binding.toolbar.title.setText(getString(R.string.popular_page));
                        break;
                }
            } else {
                // In genre mode the toolbar shows the same AppState.genreName that loadMovies
                // sends to the server.
                binding.toolbar.title.setText(AppState.genreName);
            }
        }
        binding.toolbar.backButton.setOnClickListener(new MovieListBackClickListener(this));
        // One span, so the grid shows one movie per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter starts empty. loadMovies fills it by appending to adapter.movies.
        adapter = new MovieListAdapter(this, new ArrayList<>(), false);
        binding.recyclerView.setAdapter(adapter);
        // The listener receives this activity and the layout manager, which gives it access to the
        // public currentPage, totalPosts and loadMovies.
        binding.recyclerView.addOnScrollListener(new MovieListScrollListener(this, gridLayoutManager));
        // The same listType test that chose the title also chooses the request: "OTHER" loads the
        // paged list, and any other value loads the genre list.
        if (listType.equals("OTHER")) {
            this.loadMovies(false);
        } else {
            this.loadMovies(true);
        }
    }
}
