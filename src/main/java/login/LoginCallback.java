/*
 * Extends the standard login handler with saving or clearing of the remembered credentials. The
 * choice is decided by the checkbox once the parent has handled the reply. Passwords go through
 * PasswordCipher, so LoginPresenter must decrypt them with the same class.
 */
package login;

import android.content.SharedPreferences;

import com.pelvovan.movieapplication.ui.registerlogin.LoginRegisterActivity;
import com.pelvovan.movieapplication.ui.registerlogin.login.LoginPresenter;

import app.ads.PreferenceHelper;
import auth.LoginResponseHandler;

/**
 * Handles the user_login reply of the login form as LoginResponseHandler does. After a successful
 * login with "remember me" checked it also stores the email and the password (encrypted by PasswordCipher)
 * that LoginPresenter fills in; unchecked, it drops them.
 */
public class LoginCallback extends LoginResponseHandler {

    public final LoginPresenter presenter;

    public LoginCallback(LoginPresenter presenter) {
        super((LoginRegisterActivity) presenter.activity);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        // This must run first, since the checks below rely on whether the parent's handling
        // finished the activity.
        super.onSuccess(response);
        // Only a successful login finishes the activity.
        if (activity.isFinishing() && presenter.binding.rememberCheck.isChecked()) {
            SharedPreferences.Editor editor = PreferenceHelper.getInstance(activity).preferences.edit();
            editor.putString("SAVED_EMAIL", presenter.binding.emailInput.getText().toString());
            // encrypt returns null where it can't encrypt. Putting null into SharedPreferences is
            // the same as removing the key, so in that case no password is kept.
            editor.putString("SAVED_PASSWORD", PasswordCipher.encrypt(presenter.binding.passwordInput.getText().toString()));
            editor.putBoolean("TOGGLE_CHECKED", true);
            // commit writes synchronously, so the values are stored before the finishing activity
            // goes away.
            editor.commit();
        } else if (activity.isFinishing()) {
            // An unchecked box clears the saved email and password but leaves TOGGLE_CHECKED as it
            // was.
            PreferenceHelper.getInstance(activity).preferences.edit().remove("SAVED_EMAIL").remove("SAVED_PASSWORD").commit();
        }
    }
}
