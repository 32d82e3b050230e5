package app.editprofile;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelvovan.movieapplication.R;

import app.ads.Caption;
import app.ads.PreferenceHelper;

import d.f.a.g_2;
import d.f.a.l.u.k_2;
import d.j.e.p_2;
import d.j.e.q;
import d.j.e.s;

import f.y.f_2;

import java.util.Objects;

public class EditProfileFragment extends f.n.b.c {
    public ImageView profileImage;
    public ImageView changeImage;
    public EditText nameText;
    public EditText emailText;
    public EditText passwordText;
    public EditText confirmPasswordText;
    public Button updateButton;

    @Override
    public View S(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Objects.requireNonNull(Objects.requireNonNull(this.f0).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(this.f0.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.fragment_edit_profile, container);
    }

    @Override
    public void T() {
        E = true;
        o.a.a.c.b().l(this);
    }

    @Override
    public void l0(View view, Bundle savedInstanceState) {
        profileImage = view.findViewById(R.id.profile_image);
        changeImage = view.findViewById(R.id.change_image);
        nameText = view.findViewById(R.id.edit_name);
        emailText = view.findViewById(R.id.edit_email);
        passwordText = view.findViewById(R.id.edit_password);
        confirmPasswordText = view.findViewById(R.id.edit_confirm_password);
        updateButton = view.findViewById(R.id.button_update);

        changeImage.setOnClickListener(new PickImageClickListener(this));
        updateButton.setOnClickListener(new UpdateProfileClickListener(this));

        q requestObject = new q();
        requestObject.a.put("method_name", new s("user_profile"));
        String userId = PreferenceHelper.getInstance(q0()).preferences.getString("USER_ID", "");
        requestObject.a.put("user_id", userId == null ? p_2.a : new s(userId));

        Log.d("APP :", f_2.B(requestObject.toString()));

        new d.e.a.b(q0(), "https://backend.example/api", requestObject, new ProfileLoadCallback(this), 0, null);
        o.a.a.c.b().j(this);
    }

    @o.a.a.m_2
    public void onEvent(Caption caption){
        Log.d("APP :",caption.text);
        f.n.b.e_2 activity = q0();
        ((g_2) ((g_2) ((g_2) ((g_2) d.f.a.b.b(activity).g.d(activity).j(caption.text).d(k_2.a_4))
                .e(R.drawable.error_image)).i(R.drawable.placeholder)).o(true)).x(profileImage);
    }

    public static void updateProfile(EditProfileFragment fragment, boolean updatePassword){
        d.e.a.c requestMap = new d.e.a.c();
        requestMap.b("method_name", "edit_profile");
        requestMap.b("user_id", PreferenceHelper.getInstance(fragment.q0()).preferences.getString("USER_ID", ""));
        requestMap.b("user_name", fragment.nameText.getText().toString());
        requestMap.b("user_email", fragment.emailText.getText().toString());
        if (updatePassword) {
            requestMap.b("user_password", fragment.passwordText.getText().toString());
        } else {
            requestMap.b("user_password", "");
        }
        new d.e.a.b(fragment.q0(), "https://backend.example/api", requestMap.a, new UpdateProfileCallback(fragment), 0, null);
    }
}
