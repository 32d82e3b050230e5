/*
 * Holds one cast entry: the role played, the performer's name and a profile image path, all public
 * and mutable.
 */
package app.model;

public class CastMember {
    public String character;
    public String name;
    public String profilePath;

    /**
     * Arguments map by position to character, name and profilePath.
     */
    public CastMember(String character, String name, String profilePath) {
        this.character = character;
        this.name = name;
        this.profilePath=profilePath;
    }
}
