package app.editprofile;

import android.util.Log;
import android.widget.Toast;

public class UpdateProfileCallback implements d.e.a.d.a {
    public final EditProfileFragment fragment;

    public UpdateProfileCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void R(String response) {
        Toast.makeText(fragment.q0(), "Profile update success", Toast.LENGTH_SHORT).show();
        fragment.D0(false, false);
    }

    @Override
    public void Q(String error) {
        Log.d("APP :", error);
        Toast.makeText(fragment.q0(), "An error occurred, please try again later", Toast.LENGTH_SHORT).show();
        fragment.D0(false, false);
    }
}
