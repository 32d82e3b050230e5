package app.movie.ui;

import com.pelvovan.movieapplication.ui.movie.MoviePresenter;

import com.pelvovan.movieapplication.config.AppConfig;

import app.ads.AdState;
import app.ads.NativeAdManager;
import app.model.SeriesCard;
import app.network.api.callback.ResponseListener;
import d.j.e.k_2;
import d.j.e.q;
import d.j.e.v;

public class SeriesCallback implements ResponseListener {
    public final MoviePresenter presenter;

    public SeriesCallback(MoviePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // Items are appended to the list the fragment reset before sending the request.
            q jsonObject = d.j.b.d.a.v(response).i();
            k_2 seriesArray = jsonObject.r("BENKKSTUDIO");
            for (int i = 0; i < seriesArray.size(); i++) {
                q seriesObject = seriesArray.q(i).i();
                // An ad row goes before every fifth item after the first
                if (AppConfig.adNetwork.equals("FACEBOOK")) {
                    // Indices count from zero: ten series get one ad row, before index 5; fifteen
                    // get two, before 5 and 10.
                    if (i % 5 == 0 && AdState.nativeAdLoaded && i != 0) {
                        this.presenter.tvSeries.add(new SeriesCard(1, AdState.nativeAd));
                    }
                } else if (AppConfig.adNetwork.equals("ADMOB") && i % 5 == 0 && NativeAdManager.adShown && i != 0) {
                    this.presenter.tvSeries.add(new SeriesCard(1, AdState.nativeAd));
                }
                this.presenter.tvSeries.add(new SeriesCard(
                        seriesObject.q("series_id").c(),
                        seriesObject.q("series_tmdb").p(),
                        seriesObject.q("series_backdrop_path").p(),
                        seriesObject.q("series_first_air_date").p(),
                        seriesObject.q("series_genres").p(),
                        seriesObject.q("series_homepage").p(),
                        seriesObject.q("series_in_production").p(),
                        seriesObject.q("series_languages").p(),
                        seriesObject.q("series_number_of_episodes").p(),
                        seriesObject.q("series_number_of_seasons").p(),
                        seriesObject.q("series_origin_country").p(),
                        seriesObject.q("series_original_language").p(),
                        seriesObject.q("series_original_name").p(),
                        seriesObject.q("series_overview").p(),
                        seriesObject.q("series_poster_path").p(),
                        seriesObject.q("series_status").p(),
                        seriesObject.q("series_type").p(),
                        seriesObject.q("series_vote_average").p(),
                        seriesObject.q("series_vote_count").p(),
                        0));
            }
        } catch (v error) {
            // On a parse error the series read so far stay in the list and the page is still
            // built.
            error.printStackTrace();
        }
        this.presenter.setupPage();
    }

    @Override
    public void onError(String error) {
    }
}
