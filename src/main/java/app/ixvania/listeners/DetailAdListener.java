/*
 * Applies the same show/hide handling as AdVisibilityListener, but through the ad SDK's AdListener
 * interface. Both load and failure hide the progress indicator, and only a loaded ad leaves the ad
 * view visible.
 */
package app.ixvania.listeners;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.pelvovan.movieapplication.ui.ixvania.IxvaNiaPresenter;

public class DetailAdListener implements AdListener {
    public final IxvaNiaPresenter presenter;

    public DetailAdListener(IxvaNiaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        presenter.setProgressVisible(false);
        presenter.binding.adsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        presenter.setProgressVisible(false);
        presenter.binding.adsView.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
