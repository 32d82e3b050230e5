package app.model;

public class Trailer {
    public String noteText;

    /**
     * Only text is stored. movie, date and content are dropped.
     */
    public Trailer(String text, String movie, String date, String content) {
        noteText=text;
    }
}
