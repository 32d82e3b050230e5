package app.model;

public class Country {
    public String code;
    public String name;

    /**
     * The id argument is stored as code.
     */
    public Country(String id, String name) {
        this.code=id;
        this.name=name;
    }
}
