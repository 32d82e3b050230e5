// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdSize): a banner size in dp.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Width and height are dropped, unlike the SDK's AdSize, which keeps and reports them.
     */
    public AdSize(int width, int height) {
    }
}
