package com.pelvovan.movieapplication.ui.search;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.network.api.ApiRequest;
import app.network.api.callback.ResponseListener;
import app.media.adapter.MovieListAdapter;
import app.model.ChannelItem;
import app.model.LiveTvItem;
import app.model.MovieCard;
import app.ui.search.ChannelSearchWatcher;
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
    public ArrayList<LiveTvItem> recentResults;
    public ArrayList<MovieCard> seriesResults;
    public ArrayList<ChannelItem> movies;

    public SearchPresenter(Activity activity, SearchFilterBinding binding) {

        this.activity = activity;
        this.binding = binding;


        binding.segmentedGroup.setOnPositionChangedListener(new SearchSegmentListener(this));


    }


    public void loadMovies() {

        setLoading(true);
        movies = new ArrayList<>();

        JsonObject params = new JsonObject();
        params.add("method_name", new JsonPrimitive("movies_all"));
        params.add("movies_identifier", new JsonPrimitive("ALL" ));


        new ApiRequest(activity, "https://backend.example/v1/endpoint", params, new ResponseListener() {
            @Override
            public void onSuccess(String output) {
                try {
                    // The JSON payload follows an HTML prefix ending in "</div>"
                    String[] parts = output.split("</div>\\{", 2);
                    String klein = parts[1];

                    final String part = klein;

                    String test = "{";
                    test = test + part;



                    JsonArray itemArray = JsonParser.parseString(test).getAsJsonObject().getAsJsonArray("BENKKSTUDIO");
                    for (int i = 0; i < itemArray.size(); i++) {

                        JsonObject object = itemArray.get(i).getAsJsonObject();

                        movies.add(new ChannelItem(object.get("movies_id").getAsInt(),
                                object.get("movies_cid").getAsInt(),
                                object.get("movies_stream").getAsString(),
                                object.get("movies_tmdb").getAsString(),
                                object.get("movies_genre").getAsString(),
                                object.get("movies_type").getAsString(),
                                object.get("tmdb_backdrop_path").getAsString(),
                                object.get("tmdb_budget").getAsString(),
                                object.get("tmdb_homepage").getAsString(),
                                object.get("tmdb_original_language").getAsString(),
                                object.get("tmdb_original_title").getAsString(),
                                object.get("tmdb_overview").getAsString(),
                                object.get("tmdb_poster_path").getAsString(),
                                object.get("tmdb_release_date").getAsString(),
                                object.get("tmdb_revenue").getAsString(),
                                object.get("tmdb_runtime").getAsString(),
                                object.get("tmdb_vote_average").getAsString(),
                                object.get("tmdb_vote_count").getAsString(),
                                object.get("tmdb_production_countries").getAsString(),
                                object.get("tmdb_spoken_languages").getAsString(),
                                0));

                    }

                } catch (JsonParseException e) {
                    e.printStackTrace();
                }

                MovieListAdapter adapter = new MovieListAdapter(activity, movies, false);
                System.out.println(movies);

                binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                binding.recyclerView.setAdapter(adapter);
                binding.searchInput.addTextChangedListener(new ChannelSearchWatcher(SearchPresenter.this,adapter));
                setLoading(false);
            }

            @Override
            public void onError(String err) {

            }
        }, 0, null);
    }


    public void loadSeries() {
        setLoading(true);
        seriesResults = new ArrayList<>();

        JsonObject params = new JsonObject();
        params.addProperty("method_name", "all_series");
        new ApiRequest(activity, "https://backend.example/v1/endpoint", params, new SearchSeriesResponseHandler(this), 0, null);
    }

    public void loadLiveTv() {
        setLoading(true);
        recentResults = new ArrayList<>();

        JsonObject params = new JsonObject();
        params.addProperty("method_name", "all_channels");
        new ApiRequest(activity, "https://backend.example/v1/endpoint", params, new SearchLiveTvResponseHandler(this), 0, null);
    }


    public final void setLoading(boolean loading){
        binding.progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);


    }



}
