/*
 * Reports the outcome of a profile image update to the user as a short toast on the presenter's
 * activity.
 */
package app.main.listener;

import android.widget.Toast;

import com.pelvovan.movieapplication.ui.main.MainPresenter;

import app.network.api.callback.ResponseListener;

public class ProfileUpdateCallback implements ResponseListener {
    public final MainPresenter presenter;

    @Override
    public void onError(String error) {
        // The error text passed in is not shown; the user always sees this same fixed message.
        Toast.makeText(this.presenter.activity, "An error occurred, please try again later", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String response) {
        Toast.makeText(this.presenter.activity, "Profile image update successfully", Toast.LENGTH_SHORT).show();
    }

    public ProfileUpdateCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }
}
