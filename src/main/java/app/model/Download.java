package app.model;

public class Download {
    public String key;
    public String value;

    /**
     * The first argument becomes key and the second becomes value.
     */
    public Download(String value, String lang) {
        this.key = value;
        this.value = lang;
    }
}
