/*
 * Lets the user continue without logging in: a click records "SKIP" as the login state, opens the
 * main screen and closes the current activity.
 */
package login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.pelvovan.movieapplication.ui.main.MainActivity;
import com.pelvovan.movieapplication.ui.registerlogin.login.LoginPresenter;

import app.ads.PreferenceHelper;

public class SkipLoginClickListener implements View.OnClickListener {

    public final LoginPresenter presenter;

    public SkipLoginClickListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = PreferenceHelper.getInstance(presenter.activity).preferences.edit();
        editor.putString("LOGIN_OR_SKIP", "SKIP");
        // commit writes synchronously, so the state is saved before MainActivity starts. Unlike a
        // successful login, no task flags are set and no user id is written.
        editor.commit();
        presenter.activity.startActivity(new Intent(presenter.activity, MainActivity.class));
        presenter.activity.finish();
    }
}
