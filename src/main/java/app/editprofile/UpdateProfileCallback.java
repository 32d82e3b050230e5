/*
 * Ends the edit_profile round trip: success and error both show a toast and close the dialog, so
 * the form never stays open after a reply.
 */
package app.editprofile;

import android.util.Log;
import android.widget.Toast;

import app.network.api.callback.ResponseListener;

public class UpdateProfileCallback implements ResponseListener {
    public final EditProfileFragment fragment;

    public UpdateProfileCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        Toast.makeText(fragment.requireActivity(), "Profile update success", Toast.LENGTH_SHORT).show();
        fragment.dismiss();
    }

    @Override
    public void onError(String error) {
        Log.d("APP :", error);
        Toast.makeText(fragment.requireActivity(), "An error occurred, please try again later", Toast.LENGTH_SHORT).show();
        fragment.dismiss();
    }
}
