/*
 * Fills the presenter's movie list from the server's reply and then builds the page. Each element
 * of the BENKKSTUDIO array becomes a MovieItem appended to presenter.movies, which the fragment
 * clears before sending the request. When the configured ad network has a native ad ready, an ad
 * entry built from AdState.nativeAd is slipped in before every fifth movie.
 */
package app.movie.ui;

import android.util.Log;

import com.pelvovan.movieapplication.ui.movie.MoviePresenter;

import com.pelvovan.movieapplication.config.AppConfig;

import app.ads.AdState;
import app.ads.NativeAdManager;
import app.model.MovieItem;
import app.network.api.callback.ResponseListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class MovieCallback implements ResponseListener {
    public final MoviePresenter presenter;

    public MovieCallback(MoviePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        // Logs the full raw reply at debug level before parsing.
        Log.d("RESPONSE :", response);
        try {
            JsonObject jsonObject = JsonParser.parseString(response).getAsJsonObject();
            JsonArray movieArray = jsonObject.getAsJsonArray("BENKKSTUDIO");
            for (int i = 0; i < movieArray.size(); i++) {
                JsonObject movieObject = movieArray.get(i).getAsJsonObject();
                // An ad row goes before every fifth item after the first
                if (AppConfig.adNetwork.equals("FACEBOOK")) {
                    // Example: with 12 movies, ads go in before indices 5 and 10, giving 14
                    // entries; the i != 0 check keeps the list from starting with an ad.
                    if (i % 5 == 0 && AdState.nativeAdLoaded && i != 0) {
                        this.presenter.movies.add(new MovieItem(1, AdState.nativeAd));
                    }
                } else if (AppConfig.adNetwork.equals("ADMOB") && i % 5 == 0 && NativeAdManager.adReady && i != 0) {
                    this.presenter.movies.add(new MovieItem(1, AdState.nativeAd));
                }
                // Every listed key must be present; a missing key makes get return null and throws
                // a NullPointerException, which the JsonParseException handler does not catch, so
                // setupPage is then skipped.
                this.presenter.movies.add(new MovieItem(
                        movieObject.get("movies_id").getAsInt(),
                        movieObject.get("movies_cid").getAsInt(),
                        movieObject.get("movies_stream").getAsString(),
                        movieObject.get("movies_tmdb").getAsString(),
                        movieObject.get("movies_genre").getAsString(),
                        movieObject.get("movies_type").getAsString(),
                        movieObject.get("tmdb_backdrop_path").getAsString(),
                        movieObject.get("tmdb_budget").getAsString(),
                        movieObject.get("tmdb_homepage").getAsString(),
                        movieObject.get("tmdb_original_language").getAsString(),
                        movieObject.get("tmdb_original_title").getAsString(),
                        movieObject.get("tmdb_overview").getAsString(),
                        movieObject.get("tmdb_poster_path").getAsString(),
                        movieObject.get("tmdb_release_date").getAsString(),
                        movieObject.get("tmdb_revenue").getAsString(),
                        movieObject.get("tmdb_runtime").getAsString(),
                        movieObject.get("tmdb_vote_average").getAsString(),
                        movieObject.get("tmdb_vote_count").getAsString(),
                        movieObject.get("tmdb_production_countries").getAsString(),
                        movieObject.get("tmdb_spoken_languages").getAsString(), 0));
            }
        } catch (JsonParseException error) {
            error.printStackTrace();
        }
        // Runs after a caught parse error too, so the page shows whatever movies were added before
        // it.
        this.presenter.setupPage();
    }

    /**
     * A failed request adds nothing and never calls setupPage.
     */
    @Override
    public void onError(String error) {
    }
}
