/*
 * Holds one episode row, with every value except viewType kept as text as it was passed in.
 */
package app.model;

public class Episode {
    public String tmdb;
    public String season;
    public String title;
    public String stillPath;
    public String voteAverage;
    /**
     * Kept exactly as passed; none of the episode data decides it.
     */
    public int viewType;

    /**
     * id, stream and voteCount are accepted but not stored. Only the fields assigned below are
     * kept.
     */
    public Episode(int id, String tmdb, String season, String title, String stillPath, String stream, String voteAverage, String voteCount, int viewType) {
        this.tmdb=tmdb;
        this.season=season;
        this.title=title;
        this.stillPath=stillPath;
        this.voteAverage=voteAverage;
        this.viewType=viewType;
    }
}
