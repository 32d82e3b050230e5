/*
 * Handles the banner load result from AdsManager for the IxvaNia screen. Either way the progress
 * indicator is hidden; the ad view is shown on success and removed from the layout on failure.
 */
package app.ixvania.listeners;

import android.view.View;

import com.pelvovan.movieapplication.app.ads.AdsManager;
import com.pelvovan.movieapplication.ui.ixvania.IxvaNiaPresenter;

public class AdVisibilityListener implements AdsManager.BannerListener {
    public final IxvaNiaPresenter presenter;

    public AdVisibilityListener(IxvaNiaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAdLoaded() {
        presenter.setProgressVisible(false);
        presenter.binding.adsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        presenter.setProgressVisible(false);
        // GONE rather than INVISIBLE, so the empty ad slot takes no space.
        presenter.binding.adsView.setVisibility(View.GONE);
    }
}
