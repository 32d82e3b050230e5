/*
 * Click handler that closes the AlertDialog it was built with and does nothing else, so the
 * activity and the app keep running after the click.
 */
package app.main.listener;

import android.view.View;

import com.pelvovan.movieapplication.ui.main.MainActivity;

import androidx.appcompat.app.AlertDialog;

public class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener(MainActivity mainActivity, AlertDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
