/*
 * Opens the login and registration screen on click, with no flags or extras, unlike
 * LogoutClickListener, which clears the task first.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.pelvovan.movieapplication.ui.home.HomePresenter;
import com.pelvovan.movieapplication.ui.registerlogin.LoginRegisterActivity;

public class OpenLoginListener implements View.OnClickListener
{
    public final HomePresenter presenter;

    @Override // View.OnClickListener
    public void onClick(View view)
    {
        presenter.activity.startActivity(
                new Intent(presenter.activity, LoginRegisterActivity.class));
    }

    /**
     * Needs a presenter whose activity is set before the first click.
     */
    public OpenLoginListener(HomePresenter presenter)
    {
        this.presenter = presenter;
    }
}
