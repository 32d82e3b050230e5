// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdView): an empty banner
// view that never fills; loadAd reports a failure to its AdListener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Never loads a banner, unlike the SDK; every call only reports no fill.
     */
    public void loadAd(AdRequest request) {
        NoFill.report(adListener);
    }
}
