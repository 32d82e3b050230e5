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
import app.ui.search.ChannelSearchWatcher;
import app.ui.search.SearchLiveTvResponseHandler;
import app.ui.search.SearchSegmentListener;
import app.ui.search.SearchSeriesResponseHandler;
import com.pelvovan.movieapplication.data.base.BasePresenter;
import app.ui.layout.binding.SearchFilterBinding;

import d.j.e.k_2;
import d.j.e.q;
import d.j.e.s;
import d.j.e.v;

import java.util.ArrayList;

public class SearchPresenter extends BasePresenter {

    public Activity activity;
    public SearchFilterBinding binding;
    public ArrayList<LiveTvItem> recentResults;
    public ArrayList<SeriesCard> seriesResults;
    public ArrayList<MovieItem> movies;

    public SearchPresenter(Activity activity, SearchFilterBinding binding) {

        this.activity = activity;
        this.binding = binding;


        binding.segmentedGroup.setOnPositionChangedListener(new SearchSegmentListener(this));


    }


    public void loadMovies() {

        setLoading(true);
        movies = new ArrayList<>();

        q params = new q();
        params.a.put("method_name", new s("movies_all"));
        params.a.put("movies_identifier", new s("ALL" ));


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



                    k_2 itemArray = d.j.b.d.a.v(test).i().r("BENKKSTUDIO");
                    for (int i = 0; i < itemArray.size(); i++) {

                        q object = itemArray.q(i).i();

                        movies.add(new MovieItem(object.q("movies_id").c(),
                                object.q("movies_cid").c(),
                                object.q("movies_stream").p(),
                                object.q("movies_tmdb").p(),
                                object.q("movies_genre").p(),
                                object.q("movies_type").p(),
                                object.q("tmdb_backdrop_path").p(),
                                object.q("tmdb_budget").p(),
                                object.q("tmdb_homepage").p(),
                                object.q("tmdb_original_language").p(),
                                object.q("tmdb_original_title").p(),
                                object.q("tmdb_overview").p(),
                                object.q("tmdb_poster_path").p(),
                                object.q("tmdb_release_date").p(),
                                object.q("tmdb_revenue").p(),
                                object.q("tmdb_runtime").p(),
                                object.q("tmdb_vote_average").p(),
                                object.q("tmdb_vote_count").p(),
                                object.q("tmdb_production_countries").p(),
                                object.q("tmdb_spoken_languages").p(),
                                0));

                    }

                } catch (v | ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "An error occurred, please try again later", Toast.LENGTH_SHORT).show();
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

        q params = new q();
        params.a.put("method_name", new s("all_series"));
        new ApiRequest(activity, "https://backend.example/v1/endpoint", params, new SearchSeriesResponseHandler(this), 0, null);
    }

    public void loadLiveTv() {
        setLoading(true);
        recentResults = new ArrayList<>();

        q params = new q();
        params.a.put("method_name", new s("all_channels"));
        new ApiRequest(activity, "https://backend.example/v1/endpoint", params, new SearchLiveTvResponseHandler(this), 0, null);
    }


    public final void setLoading(boolean loading){
        binding.progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);


    }



}
