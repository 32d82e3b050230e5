package login;

import android.view.View;

import com.pelvovan.movieapplication.ui.registerlogin.login.LoginPresenter;

import app.network.api.ApiRequest;

import d.j.e.n_2;
import d.j.e.p_2;
import d.j.e.q;
import d.j.e.s;

public class LoginClickListener implements View.OnClickListener {

    public final LoginPresenter presenter;

    public LoginClickListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Builds the user_login call with method_name, user_email and user_password keys.
        q request = new q();
        n_2 methodName = new s("user_login");
        request.a.put("method_name", methodName);
        // Both fields are read at click time exactly as typed, with no trimming or emptiness
        // check, so empty values are sent as they are.
        String email = presenter.binding.emailInput.getText().toString();
        n_2 userEmail;
        if (email == null) {
            userEmail = p_2.a;
        } else {
            userEmail = new s(email);
        }
        request.a.put("user_email", userEmail);
        String password = presenter.binding.passwordInput.getText().toString();
        n_2 userPassword;
        if (password == null) {
            userPassword = p_2.a;
        } else {
            userPassword = new s(password);
        }
        request.a.put("user_password", userPassword);
        // The reply is handled by LoginCallback. This listener keeps no reference to the request.
        new ApiRequest(presenter.activity, "https://backend.example/api", request, new LoginCallback(presenter), 0, null);
    }
}
