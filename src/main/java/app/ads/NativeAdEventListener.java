package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * The listener is notified on success and on the first error, so callers are not left waiting when
 * loading fails.
 */
public final class NativeAdEventListener implements NativeAdListener {

    public final OnAdsLoadedListener listener;

    public NativeAdEventListener(OnAdsLoadedListener listener) {
        this.listener = listener;
        // A new load starts unset, so its first error notifies again (a second start in the same
        // process would wait forever otherwise).
        AdState.nativeAdErrored = false;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("LOG", "ON MEDIA DOWNLOADED");
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // The flag is static, so only the first error of a load notifies the listener; each new
        // listener clears it.
        if (!AdState.nativeAdErrored) {
            Log.e("LOG", "ON ERROR");
            listener.onAdsLoaded();
            AdState.nativeAdErrored = true;
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("LOG", "ON AD LOADED");
        // Unlike errors, every successful load notifies the listener.
        listener.onAdsLoaded();
        AdState.nativeAdLoaded = true;
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}
}
