package app.ads;

public class BannerAdListener extends d.j.b.c.a.c {

    public final NativeAdManager owner;

    public BannerAdListener(NativeAdManager bannerAdListener) {
        owner = bannerAdListener;
    }

    /**
     * Clears adShown before notifying, so the listener sees the updated flag.
     */
    @Override
    public void k(int errorCode) {
        NativeAdManager.adShown = false;
        owner.listener.onAdsLoaded();
    }
}
