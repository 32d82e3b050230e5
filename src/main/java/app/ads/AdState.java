/*
 * Holds process-wide static flags and the shared native ad object.
 */
package app.ads;

import com.facebook.ads.NativeAd;

public class AdState {
    public static boolean nativeAdLoaded;
    public static boolean nativeAdErrored;

    public static NativeAd nativeAd;
}
