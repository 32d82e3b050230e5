/*
 * Runs once ads finish loading and decides whether the user must first accept the privacy policy.
 * If the PRIVACY_POLICE preference exists, it goes straight to the permission dialog. Otherwise it
 * shows a full-screen dialog with the policy text. The dialog's agree button records acceptance
 * and continues, and its close button finishes the activity.
 */
package app.splash;

import android.app.Dialog;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.ui.splash.SplashActivity;

import app.ads.AppState;
import app.ads.OnAdsLoadedListener;
import app.ads.PreferenceHelper;

public class PrivacyPolicyChecker
        implements OnAdsLoadedListener {

    public final SplashActivity activity;

    @Override
    public void onAdsLoaded() {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(activity);
        // Only the key's presence is checked, so any stored value counts as accepted.
        if (preferenceHelper.preferences.contains("PRIVACY_POLICE")) {
            SplashActivity.showPermissionDialog(activity);
        } else {

            Dialog dialog = new Dialog(activity, R.style.FullDialog);
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_privacy, null);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);

            TextView textView = view.findViewById(R.id.aboutDescription);
            // The policy text is rendered as HTML, and the scrolling movement method lets long
            // text scroll inside the TextView.
            textView.setText(Html.fromHtml(AppState.privacyPolicy));
            textView.setMovementMethod(new ScrollingMovementMethod());


            view.findViewById(R.id.agree_button)
                    .setOnClickListener(new AgreeClickListener(activity, dialog));

            view.findViewById(R.id.close_button).setOnClickListener(new ExitClickListener(activity));


            dialog.show();
        }
    }

    public PrivacyPolicyChecker(SplashActivity activity){
        this.activity = activity;
    }
}
