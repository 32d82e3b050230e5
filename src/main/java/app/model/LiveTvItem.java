package app.model;

/**
 * One live-TV channel. title and name hold the same channel name.
 */
public class LiveTvItem {

    public String name;
    public String title;
    public String url;
    public String imageUrl;

    public LiveTvItem(String name, String url, String imageUrl) {
        this.name = name;
        this.title = name;
        this.url = url;
        this.imageUrl = imageUrl;
    }
}
