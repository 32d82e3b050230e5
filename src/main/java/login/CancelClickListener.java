/*
 * Dismisses the dialog passed to its constructor when the view it is attached to is clicked,
 * sending nothing.
 */
package login;

import android.app.AlertDialog;
import android.view.View;

import com.pelvovan.movieapplication.ui.registerlogin.login.LoginPresenter;

public class CancelClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public CancelClickListener(LoginPresenter presenter, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
