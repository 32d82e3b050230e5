/*
 * Holds one trailer as a single key string.
 */
package app.model;

public class YoutubeTrailer {
    public String key;

    /**
     * Only key is stored. name, site and type are dropped.
     */
    public YoutubeTrailer(String key, String name, String site, String type) {
        this.key=key;
    }
}
