/*
 * Filters a live TV channel list as the user types. Each text change rebuilds the adapter's shown
 * channels from its full copy, keeps the channels whose name contains the typed text ignoring
 * case, and then redraws the list.
 */
package app.ui.search;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvovan.movieapplication.ui.search.SearchPresenter;

import app.media.adapter.LiveTvAdapter;
import app.model.LiveTvItem;

import java.util.Locale;

public class LiveTvSearchWatcher implements TextWatcher {

    public final LiveTvAdapter adapter;

    /**
     * The presenter argument is not stored.
     */
    public LiveTvSearchWatcher(SearchPresenter presenter, LiveTvAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String query = charSequence.toString().toLowerCase(Locale.getDefault());
        // The shown list is emptied and refilled from channelsCopy, so each keystroke filters the
        // full set rather than the previous result.
        adapter.channels.clear();

        // Empty text brings back every channel, as when the last character of "ne" is deleted.
        if (query.toLowerCase(Locale.getDefault()).length() == 0) {
            adapter.channels.addAll(adapter.channelsCopy);

        } else {

            for (LiveTvItem channel: adapter.channelsCopy){
                // For example, the query "news" matches a channel named "World News HD".
                if (channel.name.toLowerCase(Locale.getDefault())
                        .contains(query.toLowerCase(Locale.getDefault()))){
                    adapter.channels.add(channel);

                }
            }
        }
        // The whole list is refreshed because items may have been removed anywhere in it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
