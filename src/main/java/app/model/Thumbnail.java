package app.model;

public class Thumbnail {
    public int id;
    public String url;
    public String alt;

    /**
     * All three fields are public and may change after construction.
     */
    public Thumbnail(int id, String url, String alt) {
        this.id = id;
        this.url = url;
        this.alt = alt;
    }
}
