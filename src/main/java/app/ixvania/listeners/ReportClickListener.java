/*
 * On each click it builds a fresh full-screen ReportDialog, fills its public fields with the
 * activity, report type "Movies", the presenter's series title and today's date, then shows it.
 */
package app.ixvania.listeners;

import android.view.View;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.ui.ixvania.IxvaNiaPresenter;

import app.dialog.ReportDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReportClickListener implements View.OnClickListener {
    public final IxvaNiaPresenter presenter;

    public ReportClickListener(IxvaNiaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        ReportDialog dialog = new ReportDialog(presenter.activity, R.style.FullDialog);
        dialog.activity = presenter.activity;
        dialog.reportType = "Movies";
        dialog.movieName = presenter.seriesTitle;
        // Uses the default locale and time zone, giving a four-digit year, month and day joined by
        // slashes.
        dialog.date = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        dialog.show();
    }
}
