package app.ads;

public class ProfileImageEvent{

    /**
     * Sets text, which is declared below; declaration order does not matter here.
     */
    public ProfileImageEvent(String text) {
        this.text = text;
    }

    public String text;

}
