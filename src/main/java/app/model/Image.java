package app.model;

/**
 * Wraps a single path string that the constructor sets and that stays publicly mutable afterwards.
 */
public class Image {

    public String path;
    public Image(String path) {
        this.path=path;
    }
}
