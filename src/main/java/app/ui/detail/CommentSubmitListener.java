/*
 * Sends the text typed in a comment dialog as a send_comment request, tagged with the stored user
 * ID, the current AppState movie ID and the local time. It then clears the input and closes the
 * dialog. The reply goes to DetailCommentsLoader.
 */
package app.ui.detail;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelvovan.movieapplication.ui.detail.DetailPresenter;

import app.ads.AppState;
import app.ads.PreferenceHelper;
import app.network.api.ApiRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommentSubmitListener implements View.OnClickListener
{
    public final DetailPresenter presenter;
    public final EditText commentInput;
    public final Dialog dialog;

    public CommentSubmitListener(DetailPresenter presenter, EditText commentInput, Dialog dialog) {
        this.presenter = presenter;
        this.commentInput = commentInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Empty input does nothing: no request is sent and the dialog stays open.
        if (commentInput.getText().toString().length() != 0) {
            String message = commentInput.getText().toString();
            JsonObject params = new JsonObject();
            params.addProperty("method_name", "send_comment");
            // A missing USER_ID preference is sent as an empty string.
            params.addProperty("comment_user_id", PreferenceHelper.getInstance(presenter.activity).preferences.getString("USER_ID", ""));
            params.addProperty("comment_message", message);
            params.addProperty("comment_movies_id", AppState.movieId);
            // Formatted in the device's default time zone and locale, with a 24-hour clock.
            params.addProperty("comment_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            new ApiRequest(presenter.activity, "https://media-service.example/api", params, new DetailCommentsLoader(presenter), 0, null);
            commentInput.setText("");
            dialog.dismiss();
        }
    }
}
