/*
 * Opens the image picker for a single gallery image when the change-picture icon is tapped.
 */
package app.editprofile;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.pelvovan.movieapplication.R;

import java.util.ArrayList;

public class PickImageClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    public PickImageClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // Selection is limited to one image, with no camera and grouped by folder. The picked
            // image is delivered outside this class under request code 100. Any exception while
            // launching is swallowed, so a failed launch does nothing visible.
            ImagePicker.with(fragment.requireActivity()).setFolderMode(true).setFolderTitle("Album")
                    .setImageTitle(fragment.requireActivity().getResources().getString(R.string.app_name)).setMultipleMode(false)
                    .setShowCamera(false).setMaxSize(1).setRequestCode(100).start();
        } catch (Exception ignored) {

        }
    }
}
