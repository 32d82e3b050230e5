/*
 * Sends a forgot-password request when the dialog's submit button is clicked. The dialog is closed
 * first, and the typed email is put into a JSON request with method_name "forgot_password".
 * ApiRequest delivers the reply to an inline listener that shows either the server's "msg" text or
 * a generic error.
 */
package login;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pelvovan.movieapplication.ui.registerlogin.login.LoginPresenter;

import app.network.api.ApiRequest;
import app.network.api.callback.ResponseListener;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgotSubmitClickListener implements View.OnClickListener {

    public final LoginPresenter presenter;
    public final AlertDialog dialog;
    public final EditText emailField;

    public ForgotSubmitClickListener(LoginPresenter presenter, AlertDialog forgotPasswordDialog, EditText emailInput) {
        this.presenter = presenter;
        this.dialog = forgotPasswordDialog;
        this.emailField = emailInput;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before sending, so the user sees only the resulting toast. The
        // EditText still holds its text, which is read below.
        dialog.dismiss();
        JsonObject request = new JsonObject();
        JsonElement methodName = new JsonPrimitive("forgot_password");
        request.add("method_name", methodName);
        // The text is read at click time, so whatever was typed up to now is sent, including an
        // empty string.
        String email = emailField.getText().toString();
        JsonElement userEmail;
        if (email == null) {
            userEmail = JsonNull.INSTANCE;
        } else {
            userEmail = new JsonPrimitive(email);
        }
        // For typed text "sam", the body is now
        // {"method_name":"forgot_password","user_email":"sam"}.
        request.add("user_email", userEmail);
        new ApiRequest(presenter.activity, "https://backend.example/api", request, new ResponseListener() {
            @Override
            public void onSuccess(String result) {
                // The reply has the same shape as the login reply: the first element of
                // "BENKKSTUDIO". A malformed reply or an empty array shows the error message.
                try {
                    JSONObject root = new JSONObject(result);
                    JSONArray replies = root.getJSONArray("BENKKSTUDIO");
                    JSONObject reply = replies.getJSONObject(0);

                    String msg = reply.getString("msg");
                    // Unlike the login handler, no success code is read here, so the message is
                    // shown whatever the outcome.
                    Toast.makeText(presenter.activity, msg, Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(presenter.activity, "An error occurred, please try again later", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String result) {
                Toast.makeText(presenter.activity, "An error occurred, please try again later", Toast.LENGTH_SHORT).show();
            }
        }, 0, null);
    }
}
