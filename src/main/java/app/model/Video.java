package app.model;

public class Video {
    public String name;
    public String role;
    public String profileUrl;

    /**
     * id and music are accepted but not stored.
     */
    public Video(int id, String name, String music, String country, String lang) {
        this.name = name;
        this.role = country;
        this.profileUrl =lang;
    }
}
