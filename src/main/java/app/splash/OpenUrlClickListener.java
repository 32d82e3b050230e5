/*
 * Opens a fixed URL from the splash screen: each click starts an ACTION_VIEW intent for the stored
 * string, letting the system pick an app to show it.
 */
package app.splash;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvovan.movieapplication.ui.splash.SplashActivity;

public class OpenUrlClickListener implements View.OnClickListener {

    public final SplashActivity activity;
    public final String url;

    public OpenUrlClickListener(SplashActivity activity, String url){
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
