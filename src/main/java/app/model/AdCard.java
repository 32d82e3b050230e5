package app.model;

import com.facebook.ads.NativeAd;

public class AdCard {

    public String title;
    public String body;
    public String callToAction;
    public String iconUrl;
    public String advertiser;
    public int position;

    public NativeAd ad;

    /**
     * Ad-backed card, so the text fields stay null.
     */
    public AdCard(int position, NativeAd ad) {
        this.position = position;
        this.ad = ad;
    }

    /**
     * Text-backed card, so ad stays null and only the text fields below are set.
     */
    public AdCard(int position, String title, String body, String callToAction, String iconUrl, String advertiser, int viewID) {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
        this.iconUrl = iconUrl;
        this.advertiser = advertiser;
        this.position = viewID;
    }
}
