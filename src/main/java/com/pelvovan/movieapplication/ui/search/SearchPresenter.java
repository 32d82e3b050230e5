/*
 * Loads the full catalogue of movies, series or live channels from the backend and shows it in one
 * list, with the segmented control choosing which. Each load resets its own result list, shows the
 * progress view and posts a request. Movies are parsed here, while series and channels go to
 * response handlers that receive the presenter and fill its public lists. After movies arrive, an
 * adapter is built over movieResults and the search field is tied to it.
 */
package com.pelvovan.movieapplication.ui.search;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.network.api.ApiRequest;
import app.network.api.callback.ResponseListener;
import app.media.adapter.MovieListAdapter;
import app.model.MovieItem;
import app.model.LiveTvItem;
import app.model.SeriesCard;
import app.ui.search.MovieSearchWatcher;
import app.ui.search.SearchLiveTvResponseHandler;
import app.ui.search.SearchSegmentListener;
import app.ui.search.SearchSeriesResponseHandler;
import com.pelvovan.movieapplication.data.base.BasePresenter;
import app.ui.layout.binding.SearchFilterBinding;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;

public class SearchPresenter extends BasePresenter {

    public Activity activity;
    public SearchFilterBinding binding;
    /**
     * Each list is replaced by a new empty one at the start of its own load, so results from an
     * earlier load of the same kind are dropped.
     */
    public ArrayList<LiveTvItem> liveTvResults;
    public ArrayList<SeriesCard> seriesResults;
    public ArrayList<MovieItem> movieResults;

    public SearchPresenter(Activity activity, SearchFilterBinding binding) {

        this.activity = activity;
        this.binding = binding;


        // SearchSegmentListener gets the presenter, so segment changes can call the load methods
        // below.
        binding.segmentedGroup.setOnPositionChangedListener(new SearchSegmentListener(this));


    }


    public void loadMovies() {

        setLoading(true);
        movieResults = new ArrayList<>();

        JsonObject params = new JsonObject();
        params.add("method_name", new JsonPrimitive("movies_all"));
        params.add("movies_identifier", new JsonPrimitive("ALL" ));


        new ApiRequest(activity, "https://backend.example/v1/endpoint", params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // The JSON payload follows an HTML prefix ending in "</div>"
                    String[] parts = response.split("</div>\\{", 2);
                    // Without a "</div>{" marker, split returns one element and parts[1] throws
                    // ArrayIndexOutOfBoundsException, caught below. The split consumes the brace,
                    // so it is put back. Example: "<div>x</div>{\"a\":1}" gives parts[1] =
                    // "\"a\":1}" and json = "{\"a\":1}".
                    String json = "{" + parts[1];



                    JsonArray itemArray = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("BENKKSTUDIO");
                    // Every element of the BENKKSTUDIO array becomes one MovieItem, added in
                    // response order.
                    for (int i = 0; i < itemArray.size(); i++) {

                        JsonObject movie = itemArray.get(i).getAsJsonObject();

                        // Fields are read by name and converted one by one; the last constructor
                        // argument is always 0 here.
                        movieResults.add(new MovieItem(movie.get("movies_id").getAsInt(),
                                movie.get("movies_cid").getAsInt(),
                                movie.get("movies_stream").getAsString(),
                                movie.get("movies_tmdb").getAsString(),
                                movie.get("movies_genre").getAsString(),
                                movie.get("movies_type").getAsString(),
                                movie.get("tmdb_backdrop_path").getAsString(),
                                movie.get("tmdb_budget").getAsString(),
                                movie.get("tmdb_homepage").getAsString(),
                                movie.get("tmdb_original_language").getAsString(),
                                movie.get("tmdb_original_title").getAsString(),
                                movie.get("tmdb_overview").getAsString(),
                                movie.get("tmdb_poster_path").getAsString(),
                                movie.get("tmdb_release_date").getAsString(),
                                movie.get("tmdb_revenue").getAsString(),
                                movie.get("tmdb_runtime").getAsString(),
                                movie.get("tmdb_vote_average").getAsString(),
                                movie.get("tmdb_vote_count").getAsString(),
                                movie.get("tmdb_production_countries").getAsString(),
                                movie.get("tmdb_spoken_languages").getAsString(),
                                0));

                    }

                } catch (JsonParseException | ArrayIndexOutOfBoundsException e) {
                    // After a split or parse failure the toast is shown, but the code below still
                    // runs, so the list shows the items added before the failure, or none.
                    e.printStackTrace();
                    Toast.makeText(activity, "An error occurred, please try again later", Toast.LENGTH_SHORT).show();
                }

                MovieListAdapter adapter = new MovieListAdapter(activity, movieResults, false);
                System.out.println(movieResults);

                binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                binding.recyclerView.setAdapter(adapter);
                // The watcher receives both the presenter and the adapter just built.
                binding.searchInput.addTextChangedListener(new MovieSearchWatcher(SearchPresenter.this,adapter));
                setLoading(false);
            }

            @Override
            public void onError(String error) {

            }
        }, 0, null);
    }


    /**
     * Series are parsed and shown by SearchSeriesResponseHandler, which receives this presenter;
     * the list is created first so it exists when the handler runs.
     */
    public void loadSeries() {
        setLoading(true);
        seriesResults = new ArrayList<>();

        JsonObject params = new JsonObject();
        params.add("method_name", new JsonPrimitive("all_series"));
        new ApiRequest(activity, "https://backend.example/v1/endpoint", params, new SearchSeriesResponseHandler(this), 0, null);
    }

    /**
     * Works like loadSeries, with SearchLiveTvResponseHandler filling liveTvResults.
     */
    public void loadLiveTv() {
        setLoading(true);
        liveTvResults = new ArrayList<>();

        JsonObject params = new JsonObject();
        params.add("method_name", new JsonPrimitive("all_channels"));
        new ApiRequest(activity, "https://backend.example/v1/endpoint", params, new SearchLiveTvResponseHandler(this), 0, null);
    }


    /**
     * The progress layout and the list are always shown in turn: true shows only the progress
     * layout, false only the recycler view.
     */
    public final void setLoading(boolean loading){
        binding.progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);


    }



}
