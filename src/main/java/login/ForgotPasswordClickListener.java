/*
 * Opens the forgot-password dialog when its view is clicked. Each click inflates a fresh
 * dialog_forgot layout. It wires the cancel button to CancelClickListener and the submit button to
 * ForgotSubmitClickListener, with both sharing the new dialog, and then shows it.
 */
package login;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.ui.registerlogin.login.LoginPresenter;

import java.util.Objects;

public class ForgotPasswordClickListener implements View.OnClickListener {

    public final LoginPresenter presenter;

    public ForgotPasswordClickListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(presenter.activity);
        View forgotPasswordView = presenter.activity.getLayoutInflater().inflate(R.layout.dialog_forgot, null);
        builder.setView(forgotPasswordView);
        AlertDialog forgotPasswordDialog = builder.create();
        // The window exists once create() has run, and requireNonNull makes a null window fail
        // here rather than later. With a transparent window background, only the inflated layout
        // is drawn.
        Objects.requireNonNull(forgotPasswordDialog.getWindow())
                .setBackgroundDrawableResource(android.R.color.transparent);
        // The field itself is handed to the submit listener, which reads its text only when submit
        // is clicked.
        EditText emailInput = forgotPasswordView.findViewById(R.id.edit_email);
        forgotPasswordView.findViewById(R.id.button_cancel)
                .setOnClickListener(new CancelClickListener(presenter, forgotPasswordDialog));
        forgotPasswordView.findViewById(R.id.button_forgot)
                .setOnClickListener(new ForgotSubmitClickListener(presenter, forgotPasswordDialog, emailInput));
        forgotPasswordDialog.show();
    }
}
