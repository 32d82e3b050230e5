package app.media.adapter;

import android.content.Intent;
import android.view.View;

import app.ads.AppState;

import com.pelvovan.movieapplication.ui.activity.ActivityMovieList;

/**
 * Opens the movie list for one genre. The genre and list type are handed over through static
 * fields, so both are set before the activity starts.
 */
public class GenreClickListener implements View.OnClickListener {
    public final int position;
    public final GenreAdapter adapter;

    public GenreClickListener(GenreAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // pass the key data to the movie list page and retrieve correct list of movies
        // this is defined by static fields 'listType'
        AppState.genreName = adapter.genres.get(position);
        ActivityMovieList.listType = "GENRE";

        Intent pageIntent = new Intent(adapter.activity, ActivityMovieList.class);
        adapter.activity.startActivity(pageIntent);
    }
}
