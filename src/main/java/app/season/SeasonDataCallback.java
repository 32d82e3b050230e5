/*
 * Parses the season list response into presenter.seasons, skipping entries whose season number is
 * 0 and inserting native ad cards by array position. It then binds the list adapter, the toolbar
 * title and the back button, and clears the presenter's loading state. The presenter is shared
 * with the BackClickListener created here. All view binding happens after parsing, so the adapter
 * receives the filled list.
 */
package app.season;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvovan.movieapplication.ui.season.SeasonPresenter;

import com.pelvovan.movieapplication.config.AppConfig;
import app.network.api.callback.ResponseListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import app.ads.AdState;
import app.ads.NativeAdManager;
import app.media.adapter.SeasonListAdapter;
import app.model.SeasonCard;

/**
 * Callback for the season screen: onSuccess turns a response string into entries in presenter.seasons,
 * then binds the list and the header.
 */
public class SeasonDataCallback
        implements ResponseListener {

    public final SeasonPresenter presenter;

    @Override
    public void onError(String error) {

    }

    @Override
    public void onSuccess(String response) {
        try {


            JsonObject object = JsonParser.parseString(response).getAsJsonObject();
            JsonArray seasonArray = object.getAsJsonArray("BENKKSTUDIO");

            for (int i = 0; i < seasonArray.size(); i++) {
                JsonObject seasonObject = seasonArray.get(i).getAsJsonObject();

                // Entries with season number 0 are skipped entirely, but i still counts them. In
                // an array of 12 entries, ad cards can only go before positions 5 and 10, and only
                // if those entries are kept.
                if (seasonObject.get("sesion_season_number").getAsInt() != 0) {
                    // every fifth item (except the first) is preceded by a native ad card
                    if (AppConfig.adNetwork.equals("FACEBOOK")) {
                        if (i % 5 == 0 && AdState.nativeAdLoaded && i != 0) {
                            // The ad card wraps the shared AdState.nativeAd and is added only when
                            // the loaded flag is true.
                            presenter.seasons.add(new SeasonCard(1, AdState.nativeAd));
                        }
                    } else if (AppConfig.adNetwork.equals("ADMOB")) {
                        if (i % 5 == 0 && NativeAdManager.adReady && i != 0) {
                            presenter.seasons.add(new SeasonCard(1, AdState.nativeAd));
                        }
                    }
                    // Regular season cards are built from six fields read by key and end with 0,
                    // unlike the two-argument ad cards above.
                    SeasonCard card = new SeasonCard(
                            seasonObject.get("sesion_id").getAsInt(),
                            seasonObject.get("sesion_tmdb").getAsString(),
                            seasonObject.get("sesion_season_number").getAsString(),
                            seasonObject.get("sesion_episode_count").getAsString(),
                            seasonObject.get("sesion_poster_path").getAsString(),
                            seasonObject.get("sesion_overview").getAsString(),
                            0);
                    presenter.seasons.add(card);
                }
            }
        } catch (JsonParseException e) {
            // A response that fails to parse is only logged, and the screen is still bound below
            // with whatever presenter.seasons already holds.
            e.printStackTrace();
        }

        // The layout manager and adapter are set again on every successful response, after the
        // loop, so the adapter is created over the filled list.
        presenter.binding.recyclerView.setLayoutManager(new LinearLayoutManager(presenter.activity));
        presenter.binding.recyclerView.setAdapter(new SeasonListAdapter(presenter.activity, presenter.seasons));

        presenter.binding.toolbar.title.setText(AppConfig.seriesTitle);
        presenter.binding.toolbar.backButton.setOnClickListener(new BackClickListener(presenter));


        // Loading is turned off last, once the list and toolbar are in place.
        presenter.setLoading(false);
    }

    public SeasonDataCallback(SeasonPresenter presenter){
        this.presenter = presenter;

    }
}
