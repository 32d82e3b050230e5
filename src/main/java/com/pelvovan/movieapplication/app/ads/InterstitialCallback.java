/*
 * Every method has an empty default, so implementers override only what they need.
 */
package com.pelvovan.movieapplication.app.ads;

/**
 * Hears when an interstitial shown by {@link AdsManager} is closed; does nothing unless overridden.
 */
public interface InterstitialCallback {
    default void onInterstitialClosed() {
    }
}
