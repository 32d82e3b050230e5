/*
 * Shows a borderless dialog for editing the user's name, email, password and profile picture. When
 * the view is created, it wires the two click listeners and sends a user_profile request.
 * ProfileLoadCallback uses the reply to fill the fields. The fragment also registers on the
 * default EventBus so that ProfileImageEvent posts can swap the picture. The update listener
 * validates the password fields and calls updateProfile, which sends edit_profile;
 * UpdateProfileCallback then shows a toast and dismisses the dialog. Registration happens in
 * onViewCreated and unregistration in onDestroy, so image events are delivered only between those
 * two points.
 */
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

import app.ads.ProfileImageEvent;
import app.ads.PreferenceHelper;

import androidx.fragment.app.DialogFragment;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import app.network.api.ApiRequest;
import app.network.api.RequestParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Objects;

public class EditProfileFragment extends DialogFragment {
    /**
     * View references are bound in onViewCreated, and the listeners and callbacks read and write
     * them directly, so they are null before the view exists.
     */
    public ImageView profileImage;
    public ImageView changeImage;
    public EditText nameText;
    public EditText emailText;
    public EditText passwordText;
    public EditText confirmPasswordText;
    public Button updateButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog window must exist here, so requireNonNull fails fast. The title bar is turned
        // off before the layout is inflated because window features cannot be requested after
        // content is added, and the transparent background lets the layout's own shape show.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.fragment_edit_profile, container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onViewCreated; without it the bus would keep
        // delivering events to this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        profileImage = view.findViewById(R.id.profile_image);
        changeImage = view.findViewById(R.id.change_image);
        nameText = view.findViewById(R.id.edit_name);
        emailText = view.findViewById(R.id.edit_email);
        passwordText = view.findViewById(R.id.edit_password);
        confirmPasswordText = view.findViewById(R.id.edit_confirm_password);
        updateButton = view.findViewById(R.id.button_update);

        changeImage.setOnClickListener(new PickImageClickListener(this));
        updateButton.setOnClickListener(new UpdateProfileClickListener(this));

        JsonObject requestObject = new JsonObject();
        requestObject.add("method_name", new JsonPrimitive("user_profile"));
        // An absent USER_ID is read as an empty string, so the request still carries a user_id
        // field.
        String userId = PreferenceHelper.getInstance(requireActivity()).preferences.getString("USER_ID", "");
        requestObject.add("user_id", userId == null ? JsonNull.INSTANCE : new JsonPrimitive(userId));

        Log.d("APP :", ApiRequest.encode(requestObject.toString()));

        // The reply arrives later in ProfileLoadCallback, which loads the image and fills the name
        // and email boxes.
        new ApiRequest(requireActivity(), "https://backend.example/api", requestObject, new ProfileLoadCallback(this), 0, null);
        // Registration comes after the request is sent, so an image event posted before this line
        // is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(ProfileImageEvent event){
        Log.d("APP :",event.imageUrl);
        Glide.with(requireActivity()).load(event.imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.error_image).placeholder(R.drawable.placeholder).skipMemoryCache(true).into(profileImage);
    }

    /**
     * Builds the edit_profile request from the current field text. With updatePassword false an
     * empty user_password is sent; for example, a user who left both password boxes blank sends
     * user_password as "" alongside the new name and email.
     */
    public static void updateProfile(EditProfileFragment fragment, boolean updatePassword){
        RequestParams params = new RequestParams();
        params.putString("method_name", "edit_profile");
        params.putString("user_id", PreferenceHelper.getInstance(fragment.requireActivity()).preferences.getString("USER_ID", ""));
        params.putString("user_name", fragment.nameText.getText().toString());
        params.putString("user_email", fragment.emailText.getText().toString());
        if (updatePassword) {
            params.putString("user_password", fragment.passwordText.getText().toString());
        } else {
            params.putString("user_password", "");
        }
        new ApiRequest(fragment.requireActivity(), "https://backend.example/api", params.json, new UpdateProfileCallback(fragment), 0, null);
    }
}
