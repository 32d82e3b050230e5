// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.formats.UnifiedNativeAd):
// no instance is ever made, since no native ad fills.
package com.google.android.gms.ads.formats;

/**
 * Declares none of the SDK's getters, such as getHeadline, getBody or getImages.
 */
public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
