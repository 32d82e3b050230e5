/*
 * Carries one image URL, set in the constructor and kept in a public mutable field.
 */
package app.ads;

public class ProfileImageEvent{

    /**
     * Sets imageUrl, which is declared below; declaration order does not matter here.
     */
    public ProfileImageEvent(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String imageUrl;

}
