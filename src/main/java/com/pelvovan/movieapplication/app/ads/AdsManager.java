/*
 * Holds two separate uses of AdMob. The banner constructor builds an AdView, passes its load
 * result to a BannerListener, attaches it to the container and starts loading. The interstitial
 * constructor loads into the static interstitial and publishes itself as instance. The ready and
 * show calls read that static, so they work only after the interstitial constructor has run.
 */
package com.pelvovan.movieapplication.app.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * AdMob banner and interstitial helper. The banner constructor puts a banner into a container; the
 * interstitial constructor loads the interstitial that {@link #interstitial} and {@link #instance}
 * show later.
 */
public class AdsManager {

    /** Hears how a banner load ended. */
    public interface BannerListener {
        void onAdLoaded();

        void onAdFailedToLoad(int errorCode);
    }

    /**
     * Set only by the interstitial constructor; a later construction replaces both statics.
     */
    public static AdsManager instance;
    public static InterstitialAd interstitial;

    /**
     * The view is added to the container before loadAd, so it already has a parent when the load
     * result arrives.
     */
    public AdsManager(Activity activity, AdRequest request, String adUnitId, final BannerListener listener, AdSize adSize, ViewGroup container, Object unused) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(adSize);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.onAdFailedToLoad(errorCode);
            }
        });
        container.addView(adView);
        adView.loadAd(request);
    }

    /**
     * Loading starts at once. The AdCallbackWrapper set here stays in place until showInterstitial
     * replaces it.
     */
    public AdsManager(Activity activity, String adUnitId, InterstitialCallback callback, AdRequest request, Object unused) {
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(adUnitId);
        interstitial.setAdListener(new AdCallbackWrapper(callback));
        interstitial.loadAd(request);
        instance = this;
    }

    /** A banner size as wide as widthDp, or as the screen when widthDp is 0. */
    public static AdSize getAdSize(Activity activity, int widthDp) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The height is always 50 dp. With widthDp 0 on a screen 1080 px wide at density 2.75, the
        // width is (int) (1080 / 2.75) = 392 dp. A negative widthDp also falls back to the screen
        // width.
        return new AdSize(widthDp > 0 ? widthDp : (int) (metrics.widthPixels / metrics.density), 50);
    }

    public boolean isInterstitialReady() {
        // Throws NullPointerException if the interstitial constructor has never run.
        return interstitial.isLoaded();
    }

    /** A loaded AdMob interstitial needs nothing more before it is shown. */
    public void prepareInterstitial() {
    }

    public void showInterstitial(AdCallbackWrapper callback) {
        // Replaces the listener from construction, so only this callback hears the close of this
        // showing.
        interstitial.setAdListener(callback);
        interstitial.show();
    }
}
