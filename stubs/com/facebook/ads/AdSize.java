// Stand-in for Meta Audience Network (com.facebook.ads.AdSize): the banner size the app asks for.
package com.facebook.ads;

public class AdSize {
    /**
     * Holds no width or height in this stub.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
