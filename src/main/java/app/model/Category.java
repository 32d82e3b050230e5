/*
 * Holds one category: a numeric id, a display name and an image string.
 */
package app.model;

public class Category {
    public int id;
    public String name;
    public String image;

    /**
     * All three fields are public and may change after construction.
     */
    public Category(int id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }
}
