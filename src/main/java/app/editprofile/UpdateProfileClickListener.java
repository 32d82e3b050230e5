/*
 * Validates the password fields when Update is tapped, then hands off to
 * EditProfileFragment.updateProfile and tells it whether to send the new password.
 */
package app.editprofile;

import android.view.View;
import android.widget.Toast;

public class UpdateProfileClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    public UpdateProfileClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        boolean updatePassword = false;
        // The password checks run only when either box has text; with both boxes empty, the name
        // and email are saved and the password is left out. For example, "abc12" typed twice fails
        // the length rule, "abcdef" against "abcdeg" fails the match, and "abcdef" typed twice
        // passes.
        if (fragment.passwordText.getText().toString().length() != 0 || fragment.confirmPasswordText.getText().toString().length() != 0) {
            if (fragment.passwordText.getText().toString().equals(fragment.confirmPasswordText.getText().toString())) {
                if (fragment.passwordText.getText().toString().length() >= 6) {
                    updatePassword = true;
                } else {
                    Toast.makeText(fragment.requireActivity(), "Password must equal 6 character or more", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                Toast.makeText(fragment.requireActivity(), "Password don't match", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        EditProfileFragment.updateProfile(fragment, updatePassword);
    }
}
