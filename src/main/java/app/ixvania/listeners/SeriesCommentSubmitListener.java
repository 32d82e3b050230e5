/*
 * Sends a new series comment when the dialog's send button is tapped, and does nothing if the text
 * field is empty. It builds a JSON body from four values: the stored user id, the comment text,
 * the current series id from AppState and a local timestamp. It passes that body to ApiRequest
 * with a SeriesCommentsLoader callback, then clears the field and closes the dialog. The
 * presenter, input field and dialog are fixed at construction.
 */
package app.ixvania.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.pelvovan.movieapplication.ui.ixvania.IxvaNiaPresenter;

import app.ads.AppState;
import app.ads.PreferenceHelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import app.network.api.ApiRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SeriesCommentSubmitListener implements View.OnClickListener {
    public final IxvaNiaPresenter presenter;
    public final EditText commentInput;
    public final Dialog dialog;

    public void onClick(View v) {

        // The check is only on length, so input made only of spaces passes and is sent as typed.
        if(commentInput.getText().toString().length() != 0){
            String message = commentInput.getText().toString();
            JsonObject params = new JsonObject();
            params.add("method_name", new JsonPrimitive("send_series_comment"));
            // If no USER_ID is stored, the empty-string default is used, so the request carries ""
            // rather than JSON null.
            String userId = PreferenceHelper.getInstance(presenter.activity).preferences.getString("USER_ID", "");
            JsonElement userIdValue = userId == null ? JsonNull.INSTANCE : new JsonPrimitive(userId);
            params.add("comment_user_id", userIdValue);
            JsonElement messageValue = message == null ? JsonNull.INSTANCE : new JsonPrimitive(message);
            params.add("comment_message", messageValue);
            // AppState.seriesId is a boxed Integer, so a null id is sent as JSON null under
            // comment_movies_id rather than throwing.
            Integer contentId = AppState.seriesId;
            JsonElement contentIdValue = contentId == null ? JsonNull.INSTANCE : new JsonPrimitive(contentId);
            params.add("comment_movies_id", contentIdValue);
            // Uses device-local time in the default time zone with a 24-hour clock, and the
            // formatted string carries no zone offset.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            JsonElement timeValue = time == null ? JsonNull.INSTANCE : new JsonPrimitive(time);
            params.add("comment_time", timeValue);
            // Success reloads the whole series detail through SeriesCommentsLoader.
            new ApiRequest(presenter.activity, "https://catalog-server.example/endpoint", params, new SeriesCommentsLoader(presenter), 0, null);
            // The field is cleared and the dialog closed as soon as the request object is created,
            // without waiting for any response.
            commentInput.setText("");
            dialog.dismiss();
        }
    }

    public SeriesCommentSubmitListener(IxvaNiaPresenter presenter, EditText commentInput, Dialog dialog) {
        this.presenter = presenter;
        this.commentInput = commentInput;
        this.dialog = dialog;
    }
}
