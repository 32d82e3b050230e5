package app.ads;

import app.model.ChannelItem;
import app.model.Crew;
import app.model.MovieCard;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * All fields are static, so serializing an instance writes none of them. Their values last only
 * for the process.
 */
public class AppState implements Serializable {

    public static String baseUrl;
    public static String apiKey;

    public static Integer pageCount;
    public static int pageIndex;
    public static Integer sortOrder;

    public static ArrayList<String> genreNames = new ArrayList<>();

    public static String language;
    public static String region;
    public static int columnCount;

    public static String nextPageUrl;
    public static boolean notificationsEnabled = true;
    public static boolean autoPlay = true;

    public static String searchQuery;

    public static String currentMovieId;

    public static ArrayList<Crew> videos;
    public static String trailerKey;
    /**
     * Starts at 0. notificationsEnabled and autoPlay above start true, while the other reference
     * fields start null.
     */
    public static int retryCount = 0;
    public static String sortKey;
    public static ArrayList<MovieCard> popularItems;
    public static ArrayList<ChannelItem> historyItems;

    /**
     * Sizes are listed smallest first, so a higher index picks a larger image.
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
     * Starts as an empty string rather than null, unlike the other token fields.
     */
    public static String accessToken = "";

    public static String refreshToken;
    public static String deviceId;
    public static String userName;

    public static String userAvatar;
    public static String lastError;
}
