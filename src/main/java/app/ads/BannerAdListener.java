package app.ads;

import com.google.android.gms.ads.AdListener;

public class BannerAdListener extends AdListener {

    public final NativeAdManager owner;

    public BannerAdListener(NativeAdManager bannerAdListener) {
        owner = bannerAdListener;
    }

    /**
     * Clears adShown before notifying, so the listener sees the updated flag.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        NativeAdManager.adShown = false;
        owner.listener.onAdsLoaded();
    }
}
