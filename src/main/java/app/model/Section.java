package app.model;

import java.util.ArrayList;

/**
 * Groups a title with a list of LiveTvItem entries, both set at construction.
 */
public class Section {
    public String title;
    public ArrayList<LiveTvItem> items;

    public Section(int id, String title, ArrayList<LiveTvItem> items) {
        this.title=title;
        this.items=items;
    }
}
