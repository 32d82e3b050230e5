/*
 * Handles each native ad delivered by an AdMob AdLoader. It styles the ad and binds it into the
 * activity's template view when that view exists. It then stores the ad in the shared static list
 * and counts it against the owner's requested total, so the owner's listener fires once all the
 * ads are in.
 */
package app.ads;

import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.pelvovan.movieapplication.R;

public class NativeAdLoadCallback implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final NativeAdManager owner;

    public NativeAdLoadCallback(NativeAdManager manager) {
        owner = manager;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {

        ColorDrawable drawable = new ColorDrawable(owner.activity.getResources().getColor(R.color.colorPrimary));

        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(drawable).build();

        // findViewById returns null when the current layout has no native_view. The ad is still
        // counted and stored in that case.
        TemplateView template = owner.activity.findViewById(R.id.native_view);

        if (template != null) {
            template.setStyles(styles);
            template.setNativeAd(ad);
        }

        owner.loadedAds++;
        NativeAdManager.nativeAds.add(ad);

        NativeAdManager.adReady = true;

        // The test uses equality, so with totalAds 3 the listener fires once, on the third ad. If
        // fewer ads arrive, it never fires from this callback.
        if (owner.loadedAds == owner.totalAds) {
            owner.listener.onAdsLoaded();
        }
    }
}
