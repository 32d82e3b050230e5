/*
 * Logs the user out. The stored login choice and user ID are reset, a sticky logout event is
 * posted, and the login screen starts as a new task while the home activity finishes.
 */
package app.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.ads.PreferenceHelper;
import app.misc.LogoutEvent;
import com.pelvovan.movieapplication.ui.home.HomePresenter;
import com.pelvovan.movieapplication.ui.registerlogin.LoginRegisterActivity;

import org.greenrobot.eventbus.EventBus;

public class LogoutClickListener implements View.OnClickListener
{
    public final HomePresenter presenter;

    @Override // View.OnClickListener
    public void onClick(View view)
    {
        SharedPreferences.Editor loginEditor = PreferenceHelper.getInstance(presenter.activity).
                                                                           preferences.
                                                                                   edit();
        // commit writes synchronously, so both values are stored before the login screen starts.
        loginEditor.putString("LOGIN_OR_SKIP", "NONE");
        loginEditor.commit();
        SharedPreferences.Editor userIdEditor = PreferenceHelper.getInstance(presenter.activity).
                                                                            preferences.
                                                                                    edit();
        userIdEditor.putString("USER_ID", "");
        userIdEditor.commit();
        Intent intent = new Intent(presenter.activity, LoginRegisterActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the task, so Back from the login screen cannot
        // return to the signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The login screen signs out of Google when it gets this event.
        EventBus.getDefault().postSticky(new LogoutEvent());
        presenter.activity.startActivity(intent);
        presenter.activity.finish();
    }

    public LogoutClickListener(HomePresenter presenter)
    {
        this.presenter = presenter;
    }
}
