package app.model;

public class Comment {
    public String name;
    public String character;
    public User person;

    /**
     * Leaves person null. Use the three-argument form when a User is available.
     */
    public Comment(String name, String character) {
        this.name = name;
        this.character = character;
    }
    public Comment(String name, String der, User thumbnail) {
        this.name = name;
        this.character = der;
        this.person=thumbnail;
    }
}
