package app.ads;

public class Caption{

    /**
     * Sets text, which is declared below; declaration order does not matter here.
     */
    public Caption(String busroute) {
        this.text = busroute;
    }

    public String text;

}
