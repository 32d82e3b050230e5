package app.model;

public class Tag {
    public String key;
    public String value;

    /**
     * The first argument becomes key and the second becomes value.
     */
    public Tag(String value, String lang) {
        this.key = value;
        this.value = lang;
    }
}
