package app.main.listener;

import android.view.View;

import com.pelvovan.movieapplication.ui.main.MainActivity;

import f.b.c.g_2;

public class ExitAppClickListener implements View.OnClickListener {
    public final g_2 dialog;
    public final MainActivity activity;

    public ExitAppClickListener(MainActivity mainActivity, g_2 adb) {
        this.activity = mainActivity;
        this.dialog = adb;
    }


    @Override
    public void onClick(View v) {
        // Dismissing before finishing keeps the dialog window from outliving the activity.
        dialog.dismiss();
        activity.finishAffinity();
        // Ends the whole process, not just the activities.
        System.exit(0);
    }
}
