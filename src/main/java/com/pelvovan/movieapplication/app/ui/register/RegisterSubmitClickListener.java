/*
 * Builds the register request from the form's current text, field by field, and sends it. Handling
 * the reply is left to RegisterResponseHandler, which is handed the same presenter.
 */
package com.pelvovan.movieapplication.app.ui.register;

import android.view.View;

import com.pelvovan.movieapplication.ui.registerlogin.register.RegisterPresenter;

import app.network.api.ApiRequest;
import app.network.api.RequestParams;
import app.ui.register.RegisterResponseHandler;

/**
 * The register form's button: sends user_register with the name, email and password typed in.
 * RegisterResponseHandler shows the reply and returns to the login form on success.
 */
public class RegisterSubmitClickListener implements View.OnClickListener {

    public final RegisterPresenter presenter;

    public RegisterSubmitClickListener(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        // The fields are read on each click, so the request carries whatever is typed at that
        // moment, empty fields included.
        RequestParams params = new RequestParams();
        params.putString("method_name", "user_register");
        params.putString("user_name", presenter.binding.nameInput.getText().toString());
        params.putString("user_email", presenter.binding.emailInput.getText().toString());
        params.putString("user_password", presenter.binding.passwordInput.getText().toString());
        // The params' json form is what is sent, together with the activity that ApiRequest runs
        // under. The request starts in the constructor; its result is not kept.
        new ApiRequest(presenter.activity, "https://backend.example/api", params.json,
                new RegisterResponseHandler(presenter), 0, null);
    }
}
