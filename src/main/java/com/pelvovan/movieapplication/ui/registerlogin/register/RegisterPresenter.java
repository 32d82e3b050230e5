/*
 * Connects the register screen's two buttons to listeners that receive this presenter, which
 * exposes the activity and binding to them through public fields and holds no other state.
 */
package com.pelvovan.movieapplication.ui.registerlogin.register;

import android.app.Activity;

import com.pelvovan.movieapplication.app.ui.register.RegisterSubmitClickListener;
import app.ui.register.RegisterLoginSwitchListener;
import com.pelvovan.movieapplication.data.base.BasePresenter;
import app.ui.layout.binding.RegisterBinding;

public class RegisterPresenter extends BasePresenter {

    public Activity activity;
    public RegisterBinding binding;

    public RegisterPresenter(Activity activity, RegisterBinding binding) {

        this.activity = activity;
        this.binding = binding;

        binding.signinButton.setOnClickListener(new RegisterLoginSwitchListener(this));
        binding.registerButton.setOnClickListener(new RegisterSubmitClickListener(this));



    }
}
