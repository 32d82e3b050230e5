package app.model;

public class Credit {
    public String name;
    public String character;
    public Country person;

    /**
     * Leaves person null. Use the three-argument form when a Country is available.
     */
    public Credit(String name, String character) {
        this.name = name;
        this.character = character;
    }
    public Credit(String name, String der, Country thumbnail) {
        this.name = name;
        this.character = der;
        this.person=thumbnail;
    }
}
