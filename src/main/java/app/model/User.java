/*
 * Holds a user's display name and image string.
 */
package app.model;

public class User {
    public String name;
    public String image;

    public User(String name, String image) {
        this.name=name;
        this.image=image;
    }
}
