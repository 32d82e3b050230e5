/*
 * Forwards a click to the series list activity's onBackPressed, so the view acts like the system
 * back key.
 */
package app.ui.listeners;

import android.view.View;

import com.pelvovan.movieapplication.ui.activity.ActivitySeriesList;

public class SeriesListBackClickListener implements View.OnClickListener
{
    public final ActivitySeriesList activity;

    public SeriesListBackClickListener(ActivitySeriesList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
