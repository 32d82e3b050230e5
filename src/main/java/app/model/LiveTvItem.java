/*
 * Holds a channel's name, stream URL and image URL, all public and mutable.
 */
package app.model;

/**
 * One live-TV channel.
 */
public class LiveTvItem {

    public String name;
    public String url;
    public String imageUrl;

    public LiveTvItem(String name, String url, String imageUrl) {
        this.name = name;
        this.url = url;
        this.imageUrl = imageUrl;
    }
}
