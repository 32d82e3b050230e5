package app.ui.register;

import android.widget.Toast;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.ui.registerlogin.LoginRegisterActivity;
import com.pelvovan.movieapplication.ui.registerlogin.register.RegisterPresenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import login.LoginFragment;
import app.network.api.callback.ResponseListener;

/**
 * Handles the register response. It shows the server message and moves to login on success.
 */
public class RegisterResponseHandler implements ResponseListener {

    public final RegisterPresenter presenter;

    public RegisterResponseHandler(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject root = new JSONObject(response);
            // The response must hold a "BENKKSTUDIO" array with at least one object, and only the
            // first is read. A missing key, an empty array or a non-integer "success" throws
            // JSONException, which shows the error message.
            JSONArray replies = root.getJSONArray("BENKKSTUDIO");

            JSONObject reply = replies.getJSONObject(0);
            String message = reply.getString("msg"); //register message displainging
            int success = reply.getInt("success");

            // A success value other than 0 or 1 shows nothing and stays on the page.
            if (success == 0) {
                //popup message and stay on register page
                Toast.makeText(presenter.activity, message, Toast.LENGTH_SHORT).show();

            } else if (success == 1) {
                //popup message and redirect to login page
                Toast.makeText(presenter.activity, message, Toast.LENGTH_SHORT).show();

                ((LoginRegisterActivity) presenter.activity).replaceFragment(R.id.fragment_container, new LoginFragment());

            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(presenter.activity, "An error occurred, please try again later", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onError(String error) {
        Toast.makeText(presenter.activity, "An error occurred, please try again later", Toast.LENGTH_SHORT).show();
    }
}
