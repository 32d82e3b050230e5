/*
 * Ad listener tied to one NativeAdManager: when a load fails it clears the static adReady flag,
 * then still calls onAdsLoaded on the manager's listener.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

public class NativeAdFailureListener extends AdListener {

    public final NativeAdManager owner;

    public NativeAdFailureListener(NativeAdManager manager) {
        owner = manager;
    }

    /**
     * Clears adReady before notifying, so the listener sees the updated flag.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        NativeAdManager.adReady = false;
        owner.listener.onAdsLoaded();
    }
}
