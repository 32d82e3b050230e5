package app.model;

public class Category {
    public int id;
    public String url;
    public String alt;

    /**
     * All three fields are public and may change after construction.
     */
    public Category(int id, String url, String alt) {
        this.id = id;
        this.url = url;
        this.alt = alt;
    }
}
