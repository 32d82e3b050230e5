package app.model;

public class Note {
    public String noteText;

    /**
     * Only text is stored. movie, date and content are dropped.
     */
    public Note(String text, String movie, String date, String content) {
        noteText=text;
    }
}
