/*
 * Holds one season row, or an ad row, for a season list; viewType marks which kind it is.
 */
package app.model;

import com.facebook.ads.NativeAd;

public class SeasonCard {

    public String tmdb;
    public String seasonNumber;
    /**
     * The episode count is kept as text, as passed in, not as a number.
     */
    public String episodeCount;
    public String posterPath;
    public String overview;
    public int viewType;

    public NativeAd ad;

    /**
     * Ad-backed card, so the text fields stay null.
     */
    public SeasonCard(int viewType, NativeAd ad) {
        this.viewType = viewType;
        this.ad = ad;
    }

    /**
     * Text-backed card, so ad stays null and only the text fields below are set.
     */
    public SeasonCard(int id, String tmdb, String seasonNumber, String episodeCount, String posterPath, String overview, int viewType) {
        // The id argument is not kept, since SeasonCard has no id field.
        this.tmdb = tmdb;
        this.seasonNumber = seasonNumber;
        this.episodeCount = episodeCount;
        this.posterPath = posterPath;
        this.overview = overview;
        this.viewType = viewType;
    }
}
