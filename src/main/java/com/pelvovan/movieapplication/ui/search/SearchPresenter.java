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

import d.j.e.k_2;
import d.j.e.q;
import d.j.e.s;
import d.j.e.v;

import java.util.ArrayList;

public class SearchPresenter extends BasePresenter {

    public Activity activity;
    public SearchFilterBinding binding;
    public ArrayList<LiveTvItem> liveTvResults;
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
                    String json = "{" + parts[1];



                    k_2 itemArray = d.j.b.d.a.v(json).i().r("BENKKSTUDIO");
                    for (int i = 0; i < itemArray.size(); i++) {

                        q movie = itemArray.q(i).i();

                        movies.add(new MovieItem(movie.q("movies_id").c(),
                                movie.q("movies_cid").c(),
                                movie.q("movies_stream").p(),
                                movie.q("movies_tmdb").p(),
                                movie.q("movies_genre").p(),
                                movie.q("movies_type").p(),
                                movie.q("tmdb_backdrop_path").p(),
                                movie.q("tmdb_budget").p(),
                                movie.q("tmdb_homepage").p(),
                                movie.q("tmdb_original_language").p(),
                                movie.q("tmdb_original_title").p(),
                                movie.q("tmdb_overview").p(),
                                movie.q("tmdb_poster_path").p(),
                                movie.q("tmdb_release_date").p(),
                                movie.q("tmdb_revenue").p(),
                                movie.q("tmdb_runtime").p(),
                                movie.q("tmdb_vote_average").p(),
                                movie.q("tmdb_vote_count").p(),
                                movie.q("tmdb_production_countries").p(),
                                movie.q("tmdb_spoken_languages").p(),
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
                binding.searchInput.addTextChangedListener(new MovieSearchWatcher(SearchPresenter.this,adapter));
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
        liveTvResults = new ArrayList<>();

        q params = new q();
        params.a.put("method_name", new s("all_channels"));
        new ApiRequest(activity, "https://backend.example/v1/endpoint", params, new SearchLiveTvResponseHandler(this), 0, null);
    }


    public final void setLoading(boolean loading){
        binding.progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);


    }



}
