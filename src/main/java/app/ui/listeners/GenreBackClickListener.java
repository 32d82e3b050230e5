/*
 * Forwards a click to the genre activity's onBackPressed, so the view acts like the system back
 * key.
 */
package app.ui.listeners;

import android.view.View;

import com.pelvovan.movieapplication.ui.activity.ActivityGenre;

public class GenreBackClickListener implements View.OnClickListener
{
    public final ActivityGenre activity;

    public GenreBackClickListener(ActivityGenre activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
