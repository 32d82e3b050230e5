/*
 * Reacts to the result of a Facebook ad load on the home screen. Either way the progress indicator
 * is hidden, and the ad container is shown only on success.
 */
package app.home;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.pelvovan.movieapplication.ui.home.HomePresenter;

public class HomeAdListener implements AdListener
{
    public final HomePresenter presenter;
    public final LinearLayout adContainer;

    /**
     * Impressions and clicks need no handling.
     */
    @Override // AdListener
    public void onLoggingImpression(Ad ad)
    {
    }

    /**
     * An error hides the container so that no empty ad space is left in the layout.
     */
    @Override // AdListener
    public void onError(Ad ad, AdError adError)
    {
        presenter.showProgress(false);
        adContainer.setVisibility(View.GONE);
    }

    @Override // AdListener
    public void onAdLoaded(Ad ad)
    {
        presenter.showProgress(false);
        adContainer.setVisibility(View.VISIBLE);
    }

    @Override // AdListener
    public void onAdClicked(Ad ad)
    {
    }
    
    public HomeAdListener(HomePresenter presenter, LinearLayout adContainer)
    {
        this.presenter = presenter;
        this.adContainer = adContainer;
    }
}
