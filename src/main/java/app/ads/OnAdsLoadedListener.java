package app.ads;

/**
 * Single callback that is invoked when ads finish loading. NativeAdEventListener also invokes it
 * on the first error.
 */
public interface OnAdsLoadedListener {
    void onAdsLoaded();
}
