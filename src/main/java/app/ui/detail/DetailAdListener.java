package app.ui.detail;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.pelvovan.movieapplication.ui.detail.DetailPresenter;

/**
 * Either ad outcome hides the loading indicator. adsView is shown only after a successful load
 * and hidden on error.
 */
public class DetailAdListener implements AdListener
{
    public final DetailPresenter presenter;

    public DetailAdListener(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAdLoaded(Ad ad)
    {
        presenter.setLoadingVisible(false);
        presenter.binding.adsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError)
    {
        presenter.setLoadingVisible(false);
        presenter.binding.adsView.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad)
    {

    }

    @Override
    public void onLoggingImpression(Ad ad)
    {

    }
}
