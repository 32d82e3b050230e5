package app.ads;

import android.app.Activity;
import android.os.RemoteException;

import d.j.b.c.f.a.an2;
import d.j.b.c.f.a.bb;
import d.j.b.c.f.a.bn2;
import d.j.b.c.f.a.el2;
import d.j.b.c.f.a.gk2;
import d.j.b.c.f.a.lk2;
import d.j.b.c.f.a.nj2;
import d.j.b.c.f.a.p5;
import d.j.b.c.f.a.qk2;
import d.j.b.c.f.a.uj2;

import java.util.ArrayList;
import java.util.Random;

/**
 * Requests totalAds native ads on construction. Loaded ads go into a static list shared by every
 * instance.
 */
public class NativeAdManager {

    public static ArrayList<d.j.b.c.a.u.k_2> nativeAds = new ArrayList<>();
    public static Random random = new Random();

    public static boolean adShown;
    public OnAdsLoadedListener listener;
    /**
     * The default of 1 is replaced by the constructor argument.
     */
    public int totalAds = 1;
    public String adUnitId;
    public Activity activity;

    public int loadedAds = 0;

    public NativeAdManager(Activity activity, int totalAds, String adUnitId, OnAdsLoadedListener listener, BannerAdListener bannerAdListener) {

        this.activity = activity;
        this.totalAds = totalAds;
        this.adUnitId = adUnitId;
        this.listener = listener;


        d.j.b.c.c.k_2.p(activity, "context cannot be null");
        gk2 clientProvider =
                qk2.j.b;
        bb adapterCreator = new bb();
        el2 loaderBuilder = (el2) new lk2(clientProvider, activity, adUnitId,
                adapterCreator).b(activity,  false);

        try {
            // Keeps the RemoteException catch legal for the compiler.
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.e5(new p5(new NativeAdLoadCallback(this)));
        } catch (RemoteException e) {
            d.j.b.c.c.k_2.H2(
                    "Failed to add google native ad listener", e);
        }

        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.D0(new nj2(new BannerAdListener(this)));
        } catch (RemoteException e) {
            d.j.b.c.c.k_2.H2("Failed to set AdListener.", e);
        }

        d.j.b.c.a.d_2 adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new d.j.b.c.a.d_2(activity, loaderBuilder.f4());
        } catch (RemoteException e) {
            d.j.b.c.c.k_2.B2("Failed to build AdLoader.", e);
            adLoader = null;
        }

        final d.j.b.c.a.d_2 build = adLoader;

        an2 targetingBuilder = new an2();
        targetingBuilder.d.add("YOUR_TEST_DEVICE_ID");

        bn2 adRequest = new bn2(targetingBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // totalAds is passed as the request count. NativeAdLoadCallback waits for the same
            // total before notifying the listener.
            build.b.o2(uj2.a(build.a, adRequest), totalAds);
        } catch (RemoteException e) {
            d.j.b.c.c.k_2.B2("Failed to load ads.", e);
        }
    }

    /**
     * Picks any loaded ad at random. Throws IllegalArgumentException while nativeAds is empty,
     * because nextInt(0) is not allowed.
     */
    public static d.j.b.c.a.u.k_2 randomNativeAd() {
        return nativeAds.get(random.nextInt(nativeAds.size()));
    }

}
