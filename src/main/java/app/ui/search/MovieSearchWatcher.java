/*
 * Rebuilds the adapter's visible list on each keystroke from its full list, keeping only the
 * entries whose original title contains the typed text in any case. The list then redraws.
 */
package app.ui.search;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvovan.movieapplication.ui.search.SearchPresenter;

import app.media.adapter.MovieListAdapter;
import app.model.MovieItem;

import java.util.Locale;

/**
 * Filters the movie list by a case-insensitive substring match on the name. The presenter
 * argument is not stored.
 */
public class MovieSearchWatcher implements TextWatcher {

    public final MovieListAdapter adapter;

    public MovieSearchWatcher(SearchPresenter presenter, MovieListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Lowercasing with the default locale on both sides makes the match case-blind. For
        // example, "Ba" becomes "ba" and matches both "Batman" and "Alibaba".
        String query = charSequence.toString().toLowerCase(Locale.getDefault());
        // movies is rebuilt from allMovies on every change, so allMovies must stay a separate full
        // list. If both were the same list, this clear would empty it.
        adapter.movies.clear();

        // An empty query restores the full list.
        if (query.toLowerCase(Locale.getDefault()).length() == 0) {
            adapter.movies.addAll(adapter.allMovies);

        } else {

            // The loop keeps the order of allMovies. Titles that match several times are added
            // once each.
            for (MovieItem movie: adapter.allMovies){
                if (movie.originalTitle.toLowerCase(Locale.getDefault())
                        .contains(query.toLowerCase(Locale.getDefault()))){
                    adapter.movies.add(movie);

                }
            }
        }
        // The whole list is redrawn because any number of rows may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
