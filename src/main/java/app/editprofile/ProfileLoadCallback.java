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
            JsonObject mainObject = JsonParser.parseString(response).getAsJsonObject();
            JsonObject object = mainObject.getAsJsonArray("BENKKSTUDIO").get(0).getAsJsonObject();
            Log.d("APP :","ASDASD" + object.get("user_image").getAsString());
            Glide.with(fragment.requireActivity()).load(object.get("user_image").getAsString()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.error_image).placeholder(R.drawable.placeholder).skipMemoryCache(true).into(fragment.profileImage);
            fragment.nameText.setText(object.get("user_name").getAsString());
            fragment.emailText.setText(object.get("user_email").getAsString());
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {

    }
}
