/*
 * Sends a login request built from the email and password fields in the presenter's binding when
 * its view is clicked. Both fields are read at click time into a JSON object with method_name
 * "user_login". ApiRequest passes the reply to a LoginCallback made with the same presenter.
 */
package login;

import android.view.View;

import com.pelvovan.movieapplication.ui.registerlogin.login.LoginPresenter;

import app.network.api.ApiRequest;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class LoginClickListener implements View.OnClickListener {

    public final LoginPresenter presenter;

    public LoginClickListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        JsonObject request = new JsonObject();
        JsonElement methodName = new JsonPrimitive("user_login");
        request.add("method_name", methodName);
        String email = presenter.binding.emailInput.getText().toString();
        JsonElement userEmail;
        if (email == null) {
            userEmail = JsonNull.INSTANCE;
        } else {
            userEmail = new JsonPrimitive(email);
        }
        request.add("user_email", userEmail);
        String password = presenter.binding.passwordInput.getText().toString();
        JsonElement userPassword;
        if (password == null) {
            userPassword = JsonNull.INSTANCE;
        } else {
            userPassword = new JsonPrimitive(password);
        }
        // With email "sam" and password "pw", the body becomes
        // {"method_name":"user_login","user_email":"sam","user_password":"pw"}. Empty fields are
        // sent as empty strings, since no check is made here.
        request.add("user_password", userPassword);
        new ApiRequest(presenter.activity, "https://backend.example/api", request, new LoginCallback(presenter), 0, null);
    }
}
