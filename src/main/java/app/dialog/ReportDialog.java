/*
 * Shows a report form for a movie and hands the filled-in fields to ApiRequest. Before showing the
 * dialog, the caller sets movieName, date, reportType and activity. onCreate writes the name and
 * date into their views and wires the report button. On a click, sendReport gathers every field
 * into one RequestParams and passes it along with a ReportCallback, which toasts and dismisses the
 * dialog when the request ends.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pelvovan.movieapplication.R;

import app.network.api.ApiRequest;
import app.network.api.RequestParams;

public class ReportDialog extends Dialog {

    /**
     * These views are looked up in onCreate and stay null until the dialog is first created.
     */
    public TextView movieNameView, dateView, nameView, descriptionView;

    public String movieName;
    public String date;
    public String reportType;

    /**
     * This activity is given to ApiRequest and is also the context for ReportCallback's toasts, so
     * it must be set before the report button is pressed.
     */
    public Activity activity;

    public ReportDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.setContentView(R.layout.dialog_report);

        movieNameView = findViewById(R.id.movies_name);
        dateView = findViewById(R.id.report_date);
        nameView = findViewById(R.id.report_name);
        descriptionView = findViewById(R.id.report_description);
        Button reportButton = findViewById(R.id.button_report);

        // The name and date go into views rather than straight into the request. sendReport reads
        // the views' current text back, so the text shown at send time is what gets sent.
        movieNameView.setText(movieName);
        dateView.setText(date);

        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReport();
            }
        });
    }

    /**
     * Each string comes from a view's current text, except reportType, which is passed through as
     * stored. A reportType that was never set is passed as null.
     */
    private void sendReport() {
        RequestParams request = new RequestParams();
        request.putString("method_name", "report");
        request.putString("report_movie_name", movieNameView.getText().toString());
        request.putString("report_date", dateView.getText().toString());
        request.putString("report_name", nameView.getText().toString());
        request.putString("report_description", descriptionView.getText().toString());
        request.putString("report_type", reportType);

        // request.json is read only after every putString, so it includes all six fields.
        // ReportCallback gets this dialog so it can reach the activity and dismiss the form.
        new ApiRequest(activity, "https://backend.example/api", request.json, new ReportCallback(this), 0, null);
    }
}
