/*
 * Process-wide static holder for the current selection (ids, names, urls), ad settings and cached
 * lists, which other screens read and write. All state is static, so there is one copy per process
 * and serializing an instance writes none of these fields.
 */
package app.ads;

import app.model.MovieItem;
import app.model.Video;
import app.model.SeriesCard;

import java.io.Serializable;
import java.util.ArrayList;

public class AppState implements Serializable {

    public static String streamUrl;
    public static String facebookNativeId;

    public static Integer seriesId;
    /**
     * movieId is a primitive that defaults to 0, while seriesId and categoryId are Integer and
     * stay null until assigned.
     */
    public static int movieId;
    public static Integer categoryId;

    /**
     * genreNames starts as an empty list, but videos, seriesDetail and movieDetail are null until
     * something assigns them.
     */
    public static ArrayList<String> genreNames = new ArrayList<>();

    public static String seriesTmdbId;
    public static String listIdentifier;
    /**
     * interstitialInterval is 0 until it is set.
     */
    public static int interstitialInterval;

    public static String youtubeId;
    public static boolean bannerAdsEnabled = true;
    public static boolean interstitialAdsEnabled = true;

    public static String vimeoId;

    public static String categoryName;

    public static ArrayList<Video> videos;
    public static String genreName;
    /**
     * Starts at 0. bannerAdsEnabled and interstitialAdsEnabled above start true, while the other reference
     * fields start null.
     */
    public static int interstitialCounter = 0;
    public static String interstitialId;
    public static ArrayList<SeriesCard> seriesDetail;
    public static ArrayList<MovieItem> movieDetail;

    /**
     * Each array holds width tokens in ascending order, so index 0 is the smallest size.
     */
    public static class ImageSizes {
        public static final String[] posterSizes = {
                "w342",
                "w500",
                "w780",
        };
        public static final String[] backdropSizes = {
                "w185",
                "w300",
                "w500",
        };
    }

    public static String selectedId;
    /**
     * Starts as an empty string rather than null, unlike the other ad id fields.
     */
    public static String facebookBannerId = "";

    public static String facebookInterstitialId;
    public static String privacyPolicy;
    public static String bannerId;

    public static String nativeId;
    public static String userEmail;
}
