/*
 * Click handler that opens a ReportDialog for the current movie. It fills in the dialog's
 * activity, report type, movie name and today's date before calling show.
 */
package app.ui.detail;

import android.view.View;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.ui.detail.DetailPresenter;

import app.dialog.ReportDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReportClickListener implements View.OnClickListener{
    public final DetailPresenter presenter;

    @Override
    public void onClick(View v) {
        // Opens a report dialog, not a share sheet. presenter.movieTitle is passed as the movie
        // name.
        ReportDialog reportDialog = new ReportDialog(presenter.activity, R.style.FullDialog);
        reportDialog.activity = presenter.activity;
        // Every report sent from this listener is filed under the fixed type "Movies".
        reportDialog.reportType = "Movies";
        reportDialog.movieName = presenter.movieTitle;
        // Year/month/day with slashes, in the device's default time zone.
        reportDialog.date = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        reportDialog.show();
    }

    public ReportClickListener(DetailPresenter presenter) {
        this.presenter = presenter;
    }
}
