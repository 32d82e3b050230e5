/*
 * Holds either one movie entry or a non-movie row in a mixed list. Each of the four constructors
 * sets its own part: a view type with an ad, a view type alone, an id with a backdrop, or the full
 * set of server fields. Anything a constructor skips stays null or zero. For viewType, zero means
 * a movie row.
 */
package app.model;

import com.facebook.ads.NativeAd;

/**
 * One movie row. viewType 0 is a movie, 1 an ad row (nativeAd), 2 the footer progress row.
 * posterPath and backdropPath are the poster and backdrop URLs as the server sends them.
 */
public class MovieItem {

    /**
     * Read by SliderItemClickListener and stored in AppState.movieId to choose which detail page
     * opens.
     */
    public int id;
    public int cid;
    public String stream;
    public String tmdb;
    public String genre;
    public String type;
    public String backdropPath;
    public String budget;
    public String homepage;
    public String originalLanguage;
    public String originalTitle;
    public String overview;
    public String posterPath;
    public String releaseDate;
    public String revenue;
    public String runtime;
    /**
     * Kept as text, so any numeric use has to parse it first.
     */
    public String voteAverage;
    public String voteCount;
    public String productionCountries;
    public String spokenLanguages;


    public int viewType;

    /**
     * Set only by the (viewType, nativeAd) constructor and null on every other entry.
     */
    public NativeAd nativeAd;

    public MovieItem(int viewType, NativeAd nativeAd) {
        this.viewType = viewType;
        this.nativeAd = nativeAd;
    }

    public MovieItem(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Leaves viewType at its default 0, so an entry built this way counts as a movie row wherever
     * viewType is read.
     */
    public MovieItem(int id, String backdropPath) {
        this.id = id;
        this.backdropPath = backdropPath;
    }

    public MovieItem(int id, int cid, String stream, String tmdb, String genre, String type, String backdropPath, String budget,
            String homepage, String originalLanguage, String originalTitle, String overview, String posterPath, String releaseDate,
            String revenue, String runtime, String voteAverage, String voteCount, String productionCountries, String spokenLanguages,
            int viewType) {
        this.id = id;
        this.cid = cid;
        this.stream = stream;
        this.tmdb = tmdb;
        this.genre = genre;
        this.type = type;
        this.backdropPath = backdropPath;
        this.budget = budget;
        this.homepage = homepage;
        this.originalLanguage = originalLanguage;
        this.originalTitle = originalTitle;
        this.overview = overview;
        this.posterPath = posterPath;
        this.releaseDate = releaseDate;
        this.revenue = revenue;
        this.runtime = runtime;
        this.voteAverage = voteAverage;
        this.voteCount = voteCount;
        this.productionCountries = productionCountries;
        this.spokenLanguages = spokenLanguages;
        this.viewType = viewType;
    }
}
