/*
 * Starts an AdMob native ad request for a given count during construction. Loaded ads pass through
 * NativeAdLoadCallback into the static nativeAds list, and failures go to NativeAdFailureListener.
 * That list and adReady are static, so all managers in the process share them.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.Random;

public class NativeAdManager {

    public static ArrayList<UnifiedNativeAd> nativeAds = new ArrayList<>();
    public static Random random = new Random();

    public static boolean adReady;
    public OnAdsLoadedListener listener;
    public int totalAds = 1;
    public String adUnitId;
    public Activity activity;

    public int loadedAds = 0;

    /**
     * The fields are assigned before the loader is built because both callbacks receive this
     * instance and read activity, totalAds and listener from it.
     */
    public NativeAdManager(Activity activity, int totalAds, String adUnitId, OnAdsLoadedListener listener, NativeAdFailureListener failureListener) {

        this.activity = activity;
        this.totalAds = totalAds;
        this.adUnitId = adUnitId;
        this.listener = listener;


        new AdLoader.Builder(activity, adUnitId).forUnifiedNativeAd(new NativeAdLoadCallback(this))
                .withAdListener(new NativeAdFailureListener(this)).build()
                .loadAds(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build(), totalAds);
    }

    /**
     * If nativeAds is empty, nextInt(0) throws IllegalArgumentException. With 3 stored ads it
     * picks index 0, 1 or 2 with equal chance.
     */
    public static UnifiedNativeAd randomNativeAd() {
        return nativeAds.get(random.nextInt(nativeAds.size()));
    }

}
