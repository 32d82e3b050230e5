/*
 * Does for the AdsManager banner what HomeAdListener does for the Facebook ad: any outcome hides
 * progress, and the container becomes visible on load or gone on failure.
 */
package app.home;

import android.view.View;
import android.widget.LinearLayout;

import com.pelvovan.movieapplication.app.ads.AdsManager;
import com.pelvovan.movieapplication.ui.home.HomePresenter;

public class HomeBannerListener implements AdsManager.BannerListener
{
    public final HomePresenter presenter;
    public final LinearLayout container;

    @Override // AdsManager.BannerListener
    public void onAdLoaded()
    {
        presenter.showProgress(false);
        container.setVisibility(View.VISIBLE);
    }

    @Override // AdsManager.BannerListener
    public void onAdFailedToLoad(int errorCode)
    {
        presenter.showProgress(false);
        container.setVisibility(View.GONE);
    }

    public HomeBannerListener(HomePresenter presenter, LinearLayout container)
    {
        this.presenter = presenter;
        this.container = container;
    }
}
