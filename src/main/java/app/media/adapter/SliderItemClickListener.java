/*
 * Click handler that opens DetailActivity for one MovieItem. It writes the item's id into the
 * static AppState.movieId and starts the activity through the adapter's activity field, so the
 * Intent itself carries no extras.
 */
package app.media.adapter;

import android.content.Intent;
import android.view.View;

import app.ads.AppState;
import app.model.MovieItem;

import com.pelvovan.movieapplication.ui.detail.DetailActivity;

/**
 * Opens the detail page for one slider item. The item id is passed through AppState.movieId,
 * which is set before the activity starts.
 */
public class SliderItemClickListener implements View.OnClickListener {
    /**
     * The id is read when the click happens, so a change to this object's id after construction is
     * what gets used.
     */
    public final MovieItem item;
    public final ImageSliderAdapter adapter;

    public SliderItemClickListener(ImageSliderAdapter adapter, MovieItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // go to correct movie detail page;
        AppState.movieId = item.id;

        Intent movieDetails = new Intent(adapter.activity, DetailActivity.class);
        adapter.activity.startActivity(movieDetails);
    }
}
