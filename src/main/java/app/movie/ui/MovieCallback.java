package app.movie.ui;

import android.util.Log;

import com.pelvovan.movieapplication.ui.movie.MoviePresenter;

import com.pelvovan.movieapplication.config.AppConfig;

import app.ads.AdState;
import app.ads.NativeAdManager;
import app.model.MovieItem;
import app.network.api.callback.ResponseListener;
import d.j.e.k_2;
import d.j.e.q;
import d.j.e.v;

public class MovieCallback implements ResponseListener {
    public final MoviePresenter presenter;

    public MovieCallback(MoviePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        // The whole response body is logged on every load.
        Log.d("RESPONSE :", response);
        try {
            // Results are appended to the movies list the fragment reset before the request.
            q jsonObject = d.j.b.d.a.v(response).i();
            k_2 movieArray = jsonObject.r("BENKKSTUDIO");
            for (int i = 0; i < movieArray.size(); i++) {
                q movieObject = movieArray.q(i).i();
                // An ad row goes before every fifth item after the first
                if (AppConfig.adNetwork.equals("FACEBOOK")) {
                    // With zero-based indices, 12 movies get ad rows before indices 5 and 10, and
                    // only once a native ad has loaded.
                    if (i % 5 == 0 && AdState.nativeAdLoaded && i != 0) {
                        this.presenter.movies.add(new MovieItem(1, AdState.nativeAd));
                    }
                } else if (AppConfig.adNetwork.equals("ADMOB") && i % 5 == 0 && NativeAdManager.adShown && i != 0) {
                    this.presenter.movies.add(new MovieItem(1, AdState.nativeAd));
                }
                this.presenter.movies.add(new MovieItem(
                        movieObject.q("movies_id").c(),
                        movieObject.q("movies_cid").c(),
                        movieObject.q("movies_stream").p(),
                        movieObject.q("movies_tmdb").p(),
                        movieObject.q("movies_genre").p(),
                        movieObject.q("movies_type").p(),
                        movieObject.q("tmdb_backdrop_path").p(),
                        movieObject.q("tmdb_budget").p(),
                        movieObject.q("tmdb_homepage").p(),
                        movieObject.q("tmdb_original_language").p(),
                        movieObject.q("tmdb_original_title").p(),
                        movieObject.q("tmdb_overview").p(),
                        movieObject.q("tmdb_poster_path").p(),
                        movieObject.q("tmdb_release_date").p(),
                        movieObject.q("tmdb_revenue").p(),
                        movieObject.q("tmdb_runtime").p(),
                        movieObject.q("tmdb_vote_average").p(),
                        movieObject.q("tmdb_vote_count").p(),
                        movieObject.q("tmdb_production_countries").p(),
                        movieObject.q("tmdb_spoken_languages").p(), 0));
            }
        } catch (v error) {
            // On a parse error the movies read so far remain and setupPage still runs, so loading
            // always ends.
            error.printStackTrace();
        }
        this.presenter.setupPage();
    }

    @Override
    public void onError(String error) {
    }
}
