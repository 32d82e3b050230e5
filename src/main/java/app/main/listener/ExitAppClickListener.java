/*
 * Click handler that quits the whole app: it closes the dialog, finishes the activity and its
 * affinity stack, then ends the process.
 */
package app.main.listener;

import android.view.View;

import com.pelvovan.movieapplication.ui.main.MainActivity;

import androidx.appcompat.app.AlertDialog;

public class ExitAppClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final MainActivity activity;

    public ExitAppClickListener(MainActivity mainActivity, AlertDialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        // The dialog is dismissed first so it is not left attached to an activity that is
        // finishing.
        dialog.dismiss();
        activity.finishAffinity();
        System.exit(0);
    }
}
