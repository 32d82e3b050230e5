// Stand-in for Meta Audience Network (com.facebook.ads.Ad): no ad ever fills; every load reports
// an error to its listener, posted on the main looper.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public interface Ad {

    void loadAd(LoadConfig config);

    /** What buildLoadAdConfig().withAdListener(l).build() yields. */
    class LoadConfig {
        final AdListener listener;

        LoadConfig(AdListener listener) {
            this.listener = listener;
        }

        /** Reports "no fill" for the given ad to the config's listener, later, on the main looper. */
        void failLater(final Ad ad) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Every load here ends in NO_FILL; the real SDK can also load an ad and call
                    // onAdLoaded.
                    if (listener != null) listener.onError(ad, AdError.NO_FILL);
                }
            });
        }
    }

    class LoadConfigBuilder {
        private AdListener listener;

        public LoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }
}
