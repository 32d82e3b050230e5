/*
 * Click handler that leaves the registration screen by putting a new LoginFragment into the
 * activity's fragment container.
 */
package app.ui.register;

import android.view.View;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.ui.registerlogin.LoginRegisterActivity;
import com.pelvovan.movieapplication.ui.registerlogin.register.RegisterPresenter;

import login.LoginFragment;

public class RegisterLoginSwitchListener implements View.OnClickListener {

    public final RegisterPresenter presenter;


    public RegisterLoginSwitchListener(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The cast requires the presenter's activity to be a LoginRegisterActivity. Any other activity
     * type throws ClassCastException.
     */
    @Override
    public void onClick(View view) {

        ((LoginRegisterActivity) presenter.activity).replaceFragment(R.id.fragment_container, new LoginFragment());


    }

}
