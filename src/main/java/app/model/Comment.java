/*
 * Holds one comment's message and time text, plus an optional author.
 */
package app.model;

public class Comment {
    public String message;
    public String time;
    /**
     * Null when the two-argument constructor is used, so readers must check it before use.
     */
    public User user;

    /**
     * Leaves user null. Use the three-argument form when a User is available.
     */
    public Comment(String message, String time) {
        this.message = message;
        this.time = time;
    }
    public Comment(String message, String time, User user) {
        this.message = message;
        this.time = time;
        this.user=user;
    }
}
