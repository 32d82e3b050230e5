/*
 * Forwards a click to the TV list activity's onBackPressed, so the view acts like the system back
 * key.
 */
package app.ui.listeners;

import android.view.View;

import com.pelvovan.movieapplication.ui.activity.ActivityTVList;

public class TvListBackClickListener implements View.OnClickListener
{
    public final ActivityTVList activity;

    public TvListBackClickListener(ActivityTVList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
