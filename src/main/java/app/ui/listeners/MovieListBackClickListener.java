/*
 * Forwards a click to the movie list activity's onBackPressed, so the view acts like the system
 * back key.
 */
package app.ui.listeners;

import android.view.View;

import com.pelvovan.movieapplication.ui.activity.ActivityMovieList;

public class MovieListBackClickListener implements View.OnClickListener
{
    public final ActivityMovieList activity;

    public MovieListBackClickListener(ActivityMovieList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
