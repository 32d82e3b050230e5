// Stand-in for Meta Audience Network (com.facebook.ads.InterstitialAd): never fills, so it is never
// loaded and show() shows nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    @Override
    public void loadAd(LoadConfig config) {
        config.failLater(this);
    }

    /**
     * Always false here, since no load ever succeeds.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
