/*
 * Banner callback for the detail screen. Whether the ad loads or fails, the loading indicator is
 * turned off, and adsView is shown only on success, so a failed banner takes no space.
 */
package app.ui.detail;

import android.view.View;

import com.pelvovan.movieapplication.app.ads.AdsManager;
import com.pelvovan.movieapplication.ui.detail.DetailPresenter;

public class AdVisibilityListener implements AdsManager.BannerListener
{
    public final DetailPresenter presenter;

    public AdVisibilityListener(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        presenter.setLoadingVisible(false);
        presenter.binding.adsView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded()
    {
        presenter.setLoadingVisible(false);
        presenter.binding.adsView.setVisibility(View.VISIBLE);
    }
}
