/*
 * Exit button for the privacy dialog: a click finishes the splash activity, ending the flow
 * instead of asking for permissions.
 */
package app.splash;

import android.view.View;

import com.pelvovan.movieapplication.ui.splash.SplashActivity;

public class ExitClickListener implements View.OnClickListener {

    public final SplashActivity activity;

    public ExitClickListener(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
