/*
 * Fills the presenter's TV series list from the server's reply and then builds the page. Each
 * element of the BENKKSTUDIO array becomes a SeriesCard appended to presenter.tvSeries, which the
 * fragment clears before sending the request. When the configured ad network has a native ad
 * ready, an ad card built from AdState.nativeAd is placed before every fifth series.
 */
package app.movie.ui;

import com.pelvovan.movieapplication.ui.movie.MoviePresenter;

import com.pelvovan.movieapplication.config.AppConfig;

import app.ads.AdState;
import app.ads.NativeAdManager;
import app.model.SeriesCard;
import app.network.api.callback.ResponseListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class SeriesCallback implements ResponseListener {
    public final MoviePresenter presenter;

    public SeriesCallback(MoviePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JsonObject jsonObject = JsonParser.parseString(response).getAsJsonObject();
            // A reply without a BENKKSTUDIO array gives null here and the loop throws a
            // NullPointerException, which is not caught below.
            JsonArray seriesArray = jsonObject.getAsJsonArray("BENKKSTUDIO");
            for (int i = 0; i < seriesArray.size(); i++) {
                JsonObject seriesObject = seriesArray.get(i).getAsJsonObject();
                // An ad row goes before every fifth item after the first
                if (AppConfig.adNetwork.equals("FACEBOOK")) {
                    // Example: with 7 series, one ad goes in before index 5, giving 8 cards; the i
                    // != 0 check keeps the list from starting with an ad.
                    if (i % 5 == 0 && AdState.nativeAdLoaded && i != 0) {
                        this.presenter.tvSeries.add(new SeriesCard(1, AdState.nativeAd));
                    }
                } else if (AppConfig.adNetwork.equals("ADMOB") && i % 5 == 0 && NativeAdManager.adReady && i != 0) {
                    this.presenter.tvSeries.add(new SeriesCard(1, AdState.nativeAd));
                }
                // Every listed key must be present and non-null; a missing key throws outside the
                // JsonParseException handler, so setupPage is then skipped and earlier cards stay
                // unshown.
                this.presenter.tvSeries.add(new SeriesCard(
                        seriesObject.get("series_id").getAsInt(),
                        seriesObject.get("series_tmdb").getAsString(),
                        seriesObject.get("series_backdrop_path").getAsString(),
                        seriesObject.get("series_first_air_date").getAsString(),
                        seriesObject.get("series_genres").getAsString(),
                        seriesObject.get("series_homepage").getAsString(),
                        seriesObject.get("series_in_production").getAsString(),
                        seriesObject.get("series_languages").getAsString(),
                        seriesObject.get("series_number_of_episodes").getAsString(),
                        seriesObject.get("series_number_of_seasons").getAsString(),
                        seriesObject.get("series_origin_country").getAsString(),
                        seriesObject.get("series_original_language").getAsString(),
                        seriesObject.get("series_original_name").getAsString(),
                        seriesObject.get("series_overview").getAsString(),
                        seriesObject.get("series_poster_path").getAsString(),
                        seriesObject.get("series_status").getAsString(),
                        seriesObject.get("series_type").getAsString(),
                        seriesObject.get("series_vote_average").getAsString(),
                        seriesObject.get("series_vote_count").getAsString(),
                        0));
            }
        } catch (JsonParseException error) {
            error.printStackTrace();
        }
        // Runs after a caught parse error too, so the page shows whatever cards were added before
        // it.
        this.presenter.setupPage();
    }

    /**
     * A failed request adds no cards and never calls setupPage.
     */
    @Override
    public void onError(String error) {
    }
}
