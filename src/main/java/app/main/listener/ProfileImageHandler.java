/*
 * Handles the raw string reply of a profile image request. A network failure is shown to the user
 * as a short toast on the presenter's activity. A successful reply is broadcast on the default
 * EventBus as a ProfileImageEvent carrying the image value, so any registered subscriber can
 * update itself.
 */
package app.main.listener;

import android.widget.Toast;

import com.pelvovan.movieapplication.ui.main.MainPresenter;

import app.ads.ProfileImageEvent;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import org.greenrobot.eventbus.EventBus;

public class ProfileImageHandler implements StringRequestListener {
    public final MainPresenter presenter;

    public ProfileImageHandler(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ANError error) {
        Toast.makeText(this.presenter.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String result) {
        // Only the first element of the BENKKSTUDIO array is read; an empty array or a reply that
        // is not an object throws here.
        JsonObject resultObj = JsonParser.parseString(result).getAsJsonObject().getAsJsonArray("BENKKSTUDIO").get(0).getAsJsonObject();
        // success must be the string "1"; any other value is dropped without a message.
        if (resultObj.get("success").getAsString().equals("1")) {
            EventBus.getDefault().post(new ProfileImageEvent(resultObj.get("image").getAsString()));
        }
    }
}
