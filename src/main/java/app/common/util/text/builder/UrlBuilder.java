/*
 * Static helpers: one wraps a URL in a StringBuilder for the caller to append to, the other gives
 * a RecyclerView a LinearLayoutManager with the chosen orientation and reverse flag.
 */
package app.common.util.text.builder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Small builders shared by the screens: URLs to load and list layouts.
 */
public class UrlBuilder {

    public static StringBuilder startUrl(String url) {
        return new StringBuilder(url);
    }

    public static void setupRecyclerView(int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout));
    }
}
