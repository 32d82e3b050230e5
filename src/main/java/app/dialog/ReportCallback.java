/*
 * Handles the reply to a report sent from ReportDialog. On success or on error it shows a short
 * toast on the owner's activity and then dismisses the owner, so either outcome closes the form.
 */
package app.dialog;

import android.widget.Toast;

import app.network.api.callback.ResponseListener;

public class ReportCallback implements ResponseListener {

    public final ReportDialog owner;

    public ReportCallback(ReportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {
        // Needs owner.activity set before the reply arrives, because it is the toast's context.
        Toast.makeText(owner.activity, "Thanks for your report!", Toast.LENGTH_SHORT).show();
        owner.dismiss();
    }

    @Override
    public void onError(String error) {
        Toast.makeText(owner.activity, "An error occurred, please try again later", Toast.LENGTH_SHORT).show();
        owner.dismiss();
    }
}
