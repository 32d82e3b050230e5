/*
 * Handles the server's reply to a login request made from the login/register screen. The reply is
 * parsed as JSON, and its "success" code picks the outcome. A code of 0 shows the server's
 * message. A code of 1 saves the user's id and login state and moves on to the main screen. Any
 * parse failure or transport error shows a generic error message.
 */
package auth;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.pelvovan.movieapplication.ui.main.MainActivity;
import com.pelvovan.movieapplication.ui.registerlogin.LoginRegisterActivity;

import app.ads.PreferenceHelper;
import app.network.api.callback.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponseHandler implements ResponseListener {

    public final LoginRegisterActivity activity;

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject root = new JSONObject(response);
            JSONArray replies = root.getJSONArray("BENKKSTUDIO");
            // Only the first element is read. An empty array or a missing key throws
            // JSONException, which shows the error message.
            JSONObject reply = replies.getJSONObject(0);
            String msg = reply.getString("msg");
            // Codes other than 0 and 1 match no case, so nothing visible happens.
            int success = reply.getInt("success");
            switch (success) {
                case 0:
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(activity);
                    // This is read before any preference is written, so a reply without "user_id"
                    // throws here and leaves the stored values unchanged.
                    String userId = reply.getString("user_id");
                    SharedPreferences.Editor editor = preferenceHelper.preferences.edit();
                    editor.putString("USER_ID", userId);
                    // commit writes synchronously, so each value is on disk before the main screen
                    // is started.
                    editor.commit();
                    SharedPreferences.Editor loginStateEditor = PreferenceHelper.getInstance(activity).preferences.edit();
                    loginStateEditor.putString("LOGIN_OR_SKIP", "LOGIN");
                    loginStateEditor.commit();
                    SharedPreferences.Editor rememberEditor = PreferenceHelper.getInstance(activity).preferences.edit();
                    // This is set to false on each successful login.
                    rememberEditor.putBoolean("TOGGLE_CHECKED", false);
                    rememberEditor.commit();
                    Intent intent = new Intent(activity, MainActivity.class);
                    // CLEAR_TASK together with NEW_TASK removes the existing task's activities, so
                    // Back from the main screen does not return to login.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "An error occurred, please try again later", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String result) {
        Toast.makeText(activity, "An error occurred, please try again later", Toast.LENGTH_SHORT).show();
    }

    public LoginResponseHandler(LoginRegisterActivity activity) {
        this.activity = activity;
    }
}
