/*
 * Fills the edit-profile dialog from the user_profile reply: the first object in the root array
 * supplies the picture URL, the name and the email.
 */
package app.editprofile;

import android.util.Log;

import com.pelvovan.movieapplication.R;

import app.network.api.callback.ResponseListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class ProfileLoadCallback implements ResponseListener {
    public final EditProfileFragment fragment;

    public ProfileLoadCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // Only element 0 of the root array is read. A body that is not valid JSON throws
            // JsonParseException, which is only printed, and the fields stay as they were.
            JsonObject root = JsonParser.parseString(response).getAsJsonObject();
            JsonObject reply = root.getAsJsonArray("BENKKSTUDIO").get(0).getAsJsonObject();
            Log.d("APP :","ASDASD" + reply.get("user_image").getAsString());
            // This uses the same Glide setup as the event handler in EditProfileFragment, so a
            // later event-driven reload behaves the same way.
            Glide.with(fragment.requireActivity()).load(reply.get("user_image").getAsString()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.error_image).placeholder(R.drawable.placeholder).skipMemoryCache(true).into(fragment.profileImage);
            fragment.nameText.setText(reply.get("user_name").getAsString());
            fragment.emailText.setText(reply.get("user_email").getAsString());
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {

    }
}
