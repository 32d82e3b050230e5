package app.ui.listeners;

import android.view.View;

import com.pelvovan.movieapplication.ui.activity.ActivityGenre;

/**
 * Makes a click behave exactly like the system back press on this activity.
 */
public class GenreBackClickListener implements View.OnClickListener
{
    public final ActivityGenre genre;

    public GenreBackClickListener(ActivityGenre genre) {
        this.genre = genre;
    }

    @Override
    public void onClick(View view) {
        genre.onBackPressed();
    }
}
