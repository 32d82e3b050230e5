package app.model;

public class CastMember {
    public String key;
    public String site;
    public String type;

    /**
     * Arguments map by position to key, site and type, whatever their parameter names.
     */
    public CastMember(String name, String description, String thumbnail) {
        this.key = name;
        this.site = description;
        this.type=thumbnail;
    }
}
