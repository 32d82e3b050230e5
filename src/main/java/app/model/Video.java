/*
 * Holds one video entry: a name, a type label and a URL, all public and mutable.
 */
package app.model;

public class Video {
    public String name;
    public String type;
    public String url;

    /**
     * id and tmdb are accepted but not stored.
     */
    public Video(int id, String name, String tmdb, String type, String url) {
        this.name = name;
        this.type = type;
        this.url =url;
    }
}
