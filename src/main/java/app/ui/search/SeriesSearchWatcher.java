/*
 * Rebuilds the series adapter's shown items from its full copy on every text change. It restores
 * all items when the text is empty and then redraws the list.
 */
package app.ui.search;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvovan.movieapplication.ui.search.SearchPresenter;

import app.media.adapter.SeriesListAdapter;
import app.model.SeriesCard;

import java.util.Locale;

/**
 * Filters the series list by a case-insensitive substring match on the original name. The presenter
 * argument is not stored.
 */
public class SeriesSearchWatcher implements TextWatcher {

    public final SeriesListAdapter adapter;

    public SeriesSearchWatcher(SearchPresenter presenter,
                             SeriesListAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String query = charSequence.toString().toLowerCase(Locale.getDefault());
        // items is emptied and refilled from itemsCopy, so each keystroke filters the full set.
        // For example, typing "br" keeps a card whose original name is "Breaking Bad" and drops
        // one named "Dark".
        adapter.items.clear();

        // Empty input, such as after the field is cleared, shows every card again.
        if (query.toLowerCase(Locale.getDefault()).length() == 0) {
            adapter.items.addAll(adapter.itemsCopy);

        } else {

            for (SeriesCard series: adapter.itemsCopy){
                // Matches the original name. A null name throws NullPointerException.
                if (series.originalName.toLowerCase(Locale.getDefault())
                        .contains(query.toLowerCase(Locale.getDefault()))){
                    adapter.items.add(series);

                }
            }
        }
        // The whole list is refreshed because cards may have been removed at any position.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
