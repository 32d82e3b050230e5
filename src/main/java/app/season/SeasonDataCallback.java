package app.season;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvovan.movieapplication.ui.season.SeasonPresenter;

import com.pelvovan.movieapplication.config.AppConfig;
import app.network.api.callback.ResponseListener;
import d.j.e.k_2;
import d.j.e.q;
import d.j.e.v;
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


            q object = d.j.b.d.a.v(response).i();
            k_2 seasonArray = object.r("BENKKSTUDIO");

            // i is the position in the source array, so skipped entries still count toward the
            // every-fifth ad spacing.
            for (int i = 0; i < seasonArray.size(); i++) {
                q seasonObject = seasonArray.q(i).i();

                // Entries whose sesion_season_number reads as 0 are left out of the list.
                if (seasonObject.q("sesion_season_number").c() != 0) {
                    // every fifth item (except the first) is preceded by a native ad card
                    if (AppConfig.adNetwork.equals("FACEBOOK")) {
                        // With five entries, the ad cards come before indices 5 and 10; index 0
                        // never gets one.
                        if (i % 5 == 0 && AdState.nativeAdLoaded && i != 0) {
                            presenter.seasons.add(new SeasonCard(1, AdState.nativeAd));
                        }
                    } else if (AppConfig.adNetwork.equals("ADMOB")) {
                        if (i % 5 == 0 && NativeAdManager.adShown && i != 0) {
                            presenter.seasons.add(new SeasonCard(1, AdState.nativeAd));
                        }
                    }
                    // Season cards use type 0, while ad cards are built with 1.
                    SeasonCard card = new SeasonCard(
                            seasonObject.q("sesion_id").c(),
                            seasonObject.q("sesion_tmdb").p(),
                            seasonObject.q("sesion_season_number").p(),
                            seasonObject.q("sesion_episode_count").p(),
                            seasonObject.q("sesion_poster_path").p(),
                            seasonObject.q("sesion_overview").p(),
                            0);
                    presenter.seasons.add(card);
                }
            }
        } catch (v e) {
            e.printStackTrace();
        }

        // The list is bound after the try, so it is shown even when parsing throws, holding
        // whatever was added before that.
        presenter.binding.recyclerView.setLayoutManager(new LinearLayoutManager(presenter.activity));
        presenter.binding.recyclerView.setAdapter(new SeasonListAdapter(presenter.activity, presenter.seasons));

        presenter.binding.toolbar.title.setText(AppConfig.title);
        presenter.binding.toolbar.backButton.setOnClickListener(new BackClickListener(presenter));


        // Loading ends on both the success and the caught-exception paths.
        presenter.setLoading(false);
    }

    public SeasonDataCallback(SeasonPresenter presenter){
        this.presenter = presenter;

    }
}
