/*
 * Handles the movie-list response for GenreFragment. onSuccess parses the array and builds one
 * MovieItem per entry, adding an ad row every fifth position when the configured ad network has a
 * native ad ready. It then shows the list in a single-column grid; an empty array shows the
 * not-found panel instead. All output goes through the GenrePresenter's movies list and binding.
 */
package app.genre;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelvovan.movieapplication.config.AppConfig;
import app.media.adapter.MovieListAdapter;
import app.ads.AdState;
import app.ads.NativeAdManager;
import app.model.MovieItem;
import com.pelvovan.movieapplication.ui.genre.GenrePresenter;

import app.network.api.callback.ResponseListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * Fills presenter.movies from the "BENKKSTUDIO" array and may insert native ad rows between the
 * movies.
 */
public class GenreLoader implements ResponseListener
{
    public final GenrePresenter presenter;

    /**
     * A failed request leaves the views and the movie list as they are.
     */
    @Override // ResponseListener
    public void onError(String response)
    {
    }

    @Override // ResponseListener
    public void onSuccess(String response)
    {
        try {
            JsonArray moviesArray = JsonParser.parseString(response).getAsJsonObject().getAsJsonArray("BENKKSTUDIO");
            // An empty array only hides the progress bar and shows not-found; showLoading(false)
            // is not called and no adapter is attached.
            if (moviesArray.size() == 0) {
                presenter.binding.progressBar.setVisibility(View.GONE);
                presenter.binding.notFound.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < moviesArray.size(); i++) {
                    JsonObject moviesObject = moviesArray.get(i).getAsJsonObject();
                    // With adNetwork null or any value other than "FACEBOOK" or "ADMOB", no ad
                    // rows are added.
                    if (AppConfig.adNetwork != null) {
                        if (AppConfig.adNetwork.equals("FACEBOOK")) {
                            // An ad row goes before movie i only when i is a nonzero multiple of
                            // 5, so never at the top. With 12 movies and an ad ready, the list
                            // becomes 5 movies, ad, 5 movies, ad, 2 movies: 14 items.
                            if (i % 5 == 0 && AdState.nativeAdLoaded) {
                                if (i != 0) {
                                    presenter.movies.add(new MovieItem(1, AdState.nativeAd));
                                }
                            }
                        } else if (AppConfig.adNetwork.equals("ADMOB")) {
                            // For ADMOB the check is NativeAdManager.adReady, but the row still
                            // carries AdState.nativeAd.
                            if (i % 5 == 0 && NativeAdManager.adReady) {
                                if (i != 0) {
                                    presenter.movies.add(new MovieItem(1, AdState.nativeAd));
                                }
                            }
                        }
                    }
                    // Rows added before a parse exception stay in presenter.movies even though no
                    // adapter is then attached.
                    presenter.movies.add(new MovieItem(
                            moviesObject.get("movies_id").getAsInt(), 
                            moviesObject.get("movies_cid").getAsInt(),
                            moviesObject.get("movies_stream").getAsString(), 
                            moviesObject.get("movies_tmdb").getAsString(),
                            moviesObject.get("movies_genre").getAsString(), 
                            moviesObject.get("movies_type").getAsString(),
                            moviesObject.get("tmdb_backdrop_path").getAsString(), 
                            moviesObject.get("tmdb_budget").getAsString(),
                            moviesObject.get("tmdb_homepage").getAsString(), 
                            moviesObject.get("tmdb_original_language").getAsString(),
                            moviesObject.get("tmdb_original_title").getAsString(), 
                            moviesObject.get("tmdb_overview").getAsString(),
                            moviesObject.get("tmdb_poster_path").getAsString(), 
                            moviesObject.get("tmdb_release_date").getAsString(),
                            moviesObject.get("tmdb_revenue").getAsString(), 
                            moviesObject.get("tmdb_runtime").getAsString(),
                            moviesObject.get("tmdb_vote_average").getAsString(), 
                            moviesObject.get("tmdb_vote_count").getAsString(),
                            moviesObject.get("tmdb_production_countries").getAsString(), 
                            moviesObject.get("tmdb_spoken_languages").getAsString(),
                            0));
                }
                // With one column, each row, ad or movie, spans the full width.
                presenter.binding.recyclerView
                                 .setLayoutManager(new GridLayoutManager(presenter.activity, 1));
                presenter.binding.recyclerView
                                 .setAdapter(new MovieListAdapter(presenter.activity, presenter.movies, false));
                // Only this non-empty path calls showLoading(false); the other paths toggle the
                // panels directly.
                presenter.showLoading(false);
            }
        } catch (JsonParseException e) {
            // After a parse exception no adapter is attached; the not-found panel shows, as for an
            // empty array.
            e.printStackTrace();
            presenter.binding.progressBar.setVisibility(View.GONE);
            presenter.binding.notFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The presenter's binding and activity must be set before onSuccess runs, since every path
     * writes to the binding.
     */
    public GenreLoader(GenrePresenter presenter)
    {
        this.presenter = presenter;
    }
}
