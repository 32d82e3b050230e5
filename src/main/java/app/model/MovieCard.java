package app.model;

import com.facebook.ads.NativeAd;

/**
 * A card is built in one of three ways: with an ad, with only an index, or with movie data. Fields
 * a constructor does not set stay null or zero.
 */
public class MovieCard {

    public int id;
    public String title;
    public String poster;
    public String backdrop;
    public String overview;
    public String year;
    public String rating;
    public String genre;

    public int index;

    public NativeAd ad;

    public MovieCard(int index, NativeAd ad) {
        this.index = index;
        this.ad = ad;
    }

    public MovieCard(int index) {
        this.index = index;
    }

    /**
     * Most of these twenty arguments are not stored. Only the fields assigned below are kept.
     */
    public MovieCard(int id, String category, String stream, String title, String tmdbId, String type, String budget, String homepage, String poster, String backdrop,
            String language, String originalTitle, String overview, String year, String runtime, String revenue, String duration, String genre, String voteCount, int index) {
        this.id = id;
        this.title = title;
        this.poster = poster;
        this.backdrop = backdrop;
        this.overview = overview;
        this.year = year;
        this.rating = runtime;
        this.genre = genre;
        this.index = index;
    }
}
