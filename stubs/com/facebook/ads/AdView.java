// Stand-in for Meta Audience Network (com.facebook.ads.AdView): an empty banner view that never
// fills; loadAd reports an error to the listener on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    /**
     * The placement id and size are ignored; the banner stays empty.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    @Override
    public void loadAd(LoadConfig config) {
        config.failLater(this);
    }
}
