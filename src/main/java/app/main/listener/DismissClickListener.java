package app.main.listener;

import android.view.View;

import com.pelvovan.movieapplication.ui.main.MainActivity;

import f.b.c.g_2;

public class DismissClickListener implements View.OnClickListener {
    public final g_2 dialog;

    public DismissClickListener(MainActivity mainActivity, g_2 adb) {
        this.dialog = adb;
    }


    /**
     * Closes only the dialog; the activity keeps running.
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
