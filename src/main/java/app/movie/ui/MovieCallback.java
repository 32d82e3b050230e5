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
            k_2 main = jsonObject.r("BENKKSTUDIO");
            for (int i = 0; i < main.size(); i++) {
                q obj = main.q(i).i();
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
                        obj.q("movies_id").c(),
                        obj.q("movies_cid").c(),
                        obj.q("movies_stream").p(),
                        obj.q("movies_tmdb").p(),
                        obj.q("movies_genre").p(),
                        obj.q("movies_type").p(),
                        obj.q("tmdb_backdrop_path").p(),
                        obj.q("tmdb_budget").p(),
                        obj.q("tmdb_homepage").p(),
                        obj.q("tmdb_original_language").p(),
                        obj.q("tmdb_original_title").p(),
                        obj.q("tmdb_overview").p(),
                        obj.q("tmdb_poster_path").p(),
                        obj.q("tmdb_release_date").p(),
                        obj.q("tmdb_revenue").p(),
                        obj.q("tmdb_runtime").p(),
                        obj.q("tmdb_vote_average").p(),
                        obj.q("tmdb_vote_count").p(),
                        obj.q("tmdb_production_countries").p(),
                        obj.q("tmdb_spoken_languages").p(), 0));
            }
        } catch (v error) {
            // On a parse error the movies read so far remain and setupPage still runs, so loading
            // always ends.
            error.printStackTrace();
        }
        this.presenter.setupPage();
    }

    @Override
    public void onError(String str) {
    }
}
