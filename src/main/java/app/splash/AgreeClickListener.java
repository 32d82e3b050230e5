/*
 * Handles agreement to the privacy policy: dismisses the dialog, saves the PRIVACY_POLICE
 * preference, then shows the permission dialog.
 */
package app.splash;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.pelvovan.movieapplication.ui.splash.SplashActivity;

import app.ads.PreferenceHelper;

public class AgreeClickListener implements View.OnClickListener {

    public final SplashActivity activity;
    public final Dialog dialog;

    public AgreeClickListener(SplashActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(activity);
        SharedPreferences.Editor editor = preferenceHelper.preferences.edit();
        editor.putString("PRIVACY_POLICE", "PRIVACY_POLICE");
        // commit writes synchronously, so the key is stored before moving on. PrivacyPolicyChecker
        // only tests that the key exists, so later launches skip the policy dialog.
        editor.commit();
        SplashActivity.showPermissionDialog(activity);
    }
}
