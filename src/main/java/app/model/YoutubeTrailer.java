package app.model;

public class YoutubeTrailer {
    public String noteText;

    /**
     * Only text is stored. movie, date and content are dropped.
     */
    public YoutubeTrailer(String text, String movie, String date, String content) {
        noteText=text;
    }
}
