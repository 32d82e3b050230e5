/*
 * Holds a series row, an ad row or a content-free row for SeriesListAdapter. The adapter reads
 * viewType to choose the row kind and uses the remaining fields to fill a series row.
 */
package app.model;

import com.facebook.ads.NativeAd;

/**
 * A card is built in one of three ways: with an ad, with only a view type, or with series data. Fields
 * a constructor does not set stay null or zero.
 */
public class SeriesCard {

    /**
     * Written to AppState.seriesId when the row is tapped in SeriesListAdapter.
     */
    public int id;
    public String firstAirDate;
    public String episodeCount;
    /**
     * Shown as the text of the series row's season badge.
     */
    public String seasonCount;
    public String originalName;
    public String overview;
    public String posterPath;
    /**
     * SeriesListAdapter parses this as a float and halves it for the star bar, so it must hold a
     * number.
     */
    public String voteAverage;

    public int viewType;

    public NativeAd ad;

    public SeriesCard(int viewType, NativeAd ad) {
        this.viewType = viewType;
        this.ad = ad;
    }

    /**
     * Builds rows with no content, such as the viewType 2 loading rows that removeProgressItems
     * later drops.
     */
    public SeriesCard(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Most of these twenty arguments are not stored. Only the fields assigned below are kept.
     */
    public SeriesCard(int id, String tmdb, String backdropPath, String firstAirDate, String genres, String homepage, String inProduction, String languages, String episodeCount, String seasonCount,
            String originCountry, String originalLanguage, String originalName, String overview, String posterPath, String status, String type, String voteAverage, String voteCount, int viewType) {
        this.id = id;
        this.firstAirDate = firstAirDate;
        this.episodeCount = episodeCount;
        this.seasonCount = seasonCount;
        this.originalName = originalName;
        this.overview = overview;
        this.posterPath = posterPath;
        this.voteAverage = voteAverage;
        this.viewType = viewType;
    }
}
