package app.model;

public class User {
    public String code;
    public String name;

    /**
     * The id argument is stored as code.
     */
    public User(String id, String name) {
        this.code=id;
        this.name=name;
    }
}
