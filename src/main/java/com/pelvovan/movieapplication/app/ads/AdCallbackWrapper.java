/*
 * Lets code that only knows InterstitialCallback react to an AdMob close event.
 */
package com.pelvovan.movieapplication.app.ads;

import com.google.android.gms.ads.AdListener;

/**
 * Passes the closing of an AdMob interstitial on to an {@link InterstitialCallback}.
 */
public class AdCallbackWrapper extends AdListener {
    public final InterstitialCallback callback;

    public AdCallbackWrapper(InterstitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClosed() {
        // Only the close event is passed on; load failures and other AdListener events do nothing
        // here.
        callback.onInterstitialClosed();
    }
}
