package app.editprofile;

import android.util.Log;

import com.pelvovan.movieapplication.R;

import d.f.a.g_2;
import d.f.a.l.u.k_2;
import d.j.e.q;
import d.j.e.v;

public class ProfileLoadCallback implements d.e.a.d.a {
    public final EditProfileFragment fragment;

    public ProfileLoadCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void R(String response) {
        try {
            q mainObject = d.j.b.d.a.v(response).i();
            q object = mainObject.r("BENKKSTUDIO").q(0).i();
            Log.d("APP :","ASDASD" + object.q("user_image").p());
            f.n.b.e_2 activity = fragment.q0();
            ((g_2) ((g_2) ((g_2) ((g_2) d.f.a.b.b(activity).g.d(activity).j(object.q("user_image").p()).d(k_2.a_4))
                    .e(R.drawable.error_image)).i(R.drawable.placeholder)).o(true)).x(fragment.profileImage);
            fragment.nameText.setText(object.q("user_name").p());
            fragment.emailText.setText(object.q("user_email").p());
        } catch (v e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Q(String error) {

    }
}
