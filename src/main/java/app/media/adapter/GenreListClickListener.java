/*
 * Per-row click handler: on tap it looks up the genre at its stored position, puts it in
 * AppState.genreName, sets ActivityMovieList.listType to "GENRE" and starts ActivityMovieList.
 */
package app.media.adapter;

import android.content.Intent;
import android.view.View;

import com.pelvovan.movieapplication.ui.activity.ActivityMovieList;

import app.ads.AppState;

/**
 * Opens the movie list in genre mode for the genre at a given row.
 */
public class GenreListClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so if the genres list shifts before the tap, another genre or an
     * IndexOutOfBoundsException results.
     */
    public final int position;
    public final GenreListAdapter adapter;

    @Override
    public void onClick(View v) {
        // The genre name travels through static state. Both statics are set before the activity
        // starts.
        AppState.genreName = this.adapter.genres.get(this.position);
        ActivityMovieList.listType = "GENRE";
        this.adapter.activity.startActivity(new Intent(this.adapter.activity, ActivityMovieList.class));
    }

    public GenreListClickListener(final GenreListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
