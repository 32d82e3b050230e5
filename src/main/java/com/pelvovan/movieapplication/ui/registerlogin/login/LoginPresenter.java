/*
 * Fills the login form from saved preferences and wires the login screen's buttons to listeners
 * that each receive this presenter. The constructor restores a saved email, decrypts the saved
 * password through PasswordCipher, and ticks the remember box when TOGGLE_CHECKED is true, then
 * attaches the click handlers. Google sign-in is started from the hosting activity, which must be
 * a LoginRegisterActivity holding a googleSignInClient.
 */
package com.pelvovan.movieapplication.ui.registerlogin.login;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import app.ads.PreferenceHelper;
import com.pelvovan.movieapplication.data.base.BasePresenter;
import app.ui.layout.binding.LoginBinding;
import login.ForgotPasswordClickListener;
import login.LoginClickListener;
import login.PasswordCipher;
import login.SignUpClickListener;
import login.SkipLoginClickListener;
import com.pelvovan.movieapplication.ui.registerlogin.LoginRegisterActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenter extends BasePresenter {

    public Activity activity;
    public LoginBinding binding;



    public LoginPresenter(Activity activity, LoginBinding binding) {

        this.activity = activity;
        this.binding = binding;


        // Restoring depends on SAVED_EMAIL alone: the password is read only when an email is
        // stored, and an empty string is passed to decrypt if SAVED_PASSWORD is absent.
        if (PreferenceHelper.getInstance(activity).preferences.contains("SAVED_EMAIL")) {

            binding.emailInput.setText(PreferenceHelper.getInstance(activity).preferences.getString("SAVED_EMAIL", ""));
            binding.passwordInput.setText(PasswordCipher.decrypt(PreferenceHelper.getInstance(activity).preferences.getString("SAVED_PASSWORD", "")));

            if (PreferenceHelper.getInstance(activity).preferences.getBoolean("TOGGLE_CHECKED", false)) {

                binding.rememberCheck.setChecked(true);
            }
        }

        // Each listener gets the presenter, so it reaches the activity and the binding through the
        // public fields above.
        binding.forgotText.setOnClickListener(new ForgotPasswordClickListener(this));
        binding.signupButton.setOnClickListener(new SignUpClickListener(this));
        binding.skipButton.setOnClickListener(new SkipLoginClickListener(this));
        binding.submitButton.setOnClickListener(new LoginClickListener(this));



        initGoogleLogin();



    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    private void initGoogleLogin() {

        binding.googleLoginCard.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The cast throws ClassCastException if the presenter was built with any other
                // activity; the sign-in result comes back to that activity's onActivityResult
                // under request code 101.
                LoginRegisterActivity loginActivity = (LoginRegisterActivity) activity;
                // Builds the sign-in intent matching the client's implementation mode
                loginActivity.startActivityForResult(loginActivity.googleSignInClient.getSignInIntent(), 101);
            }
        });

    }


}
