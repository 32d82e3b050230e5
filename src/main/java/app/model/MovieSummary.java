package app.model;

public class MovieSummary {
    public String title;
    public String overview;
    public String posterPath;
    public String releaseDate;
    public String genre;
    public int runtime;

    /**
     * isFav, star and seenDate are accepted but not stored. Only the fields assigned below are
     * kept.
     */
    public MovieSummary(int isFav, String title, String content, String posterPath, String releaseDate, String star, String runtime, String seenDate, int categoryId) {
        this.title=title;
        this.overview=content;
        this.posterPath=posterPath;
        this.releaseDate=releaseDate;
        this.genre=runtime;
        this.runtime=categoryId;
    }
}
