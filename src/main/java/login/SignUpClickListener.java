/*
 * Switches the login/register screen to the registration form when clicked, replacing
 * fragment_container's content with a new RegisterFragment.
 */
package login;

import android.view.View;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.ui.registerlogin.LoginRegisterActivity;
import com.pelvovan.movieapplication.ui.registerlogin.login.LoginPresenter;

import app.ui.register.RegisterFragment;

public class SignUpClickListener implements View.OnClickListener {

    public final LoginPresenter presenter;

    public SignUpClickListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The presenter's activity is cast to LoginRegisterActivity, so this only works for a
     * presenter built with that activity.
     */
    @Override
    public void onClick(View v) {
        ((LoginRegisterActivity) presenter.activity).replaceFragment(R.id.fragment_container, new RegisterFragment());
    }
}
