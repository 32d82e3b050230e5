package app.editprofile;

import android.util.Log;

import com.pelvovan.movieapplication.R;

import app.network.api.callback.ResponseListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import d.j.e.q;
import d.j.e.v;

public class ProfileLoadCallback implements ResponseListener {
    public final EditProfileFragment fragment;

    public ProfileLoadCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        try {
            q mainObject = d.j.b.d.a.v(response).i();
            q object = mainObject.r("BENKKSTUDIO").q(0).i();
            Log.d("APP :","ASDASD" + object.q("user_image").p());
            Glide.with(fragment.requireActivity()).load(object.q("user_image").p()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.error_image).placeholder(R.drawable.placeholder).skipMemoryCache(true).into(fragment.profileImage);
            fragment.nameText.setText(object.q("user_name").p());
            fragment.emailText.setText(object.q("user_email").p());
        } catch (v e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {

    }
}
