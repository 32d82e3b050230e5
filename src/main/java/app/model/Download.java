/*
 * Holds one download entry: a display name and the URL it points to.
 */
package app.model;

public class Download {
    public String name;
    public String url;

    /**
     * The first argument becomes name and the second becomes url.
     */
    public Download(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
