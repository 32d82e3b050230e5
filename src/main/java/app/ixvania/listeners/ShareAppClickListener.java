/*
 * Routes taps on the share buttons to IxvaNiaPresenter.shareBackdrop and passes each button's tag
 * as the share target. Every path first needs a working network, and app-specific buttons also
 * need their app installed.
 */
package app.ixvania.listeners;

import android.view.View;
import android.widget.Toast;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.config.AppConfig;
import com.pelvovan.movieapplication.ui.ixvania.IxvaNiaPresenter;

public class ShareAppClickListener implements View.OnClickListener {
    public final IxvaNiaPresenter presenter;

    public ShareAppClickListener(IxvaNiaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        // The more button is not tied to one app, so only the network is checked before sharing.
        if (view == presenter.binding.shareButtons.more) {
            if (AppConfig.isNetworkAvailable(presenter.activity)) {
                IxvaNiaPresenter.shareBackdrop(presenter, view.getTag().toString());
            } else {
                Toast.makeText(presenter.activity, presenter.activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        } else {
            // The tag holds the package name of the app to share to
            if (presenter.activity.getPackageManager().getLaunchIntentForPackage(view.getTag().toString()) != null) {
                // A launch intent exists only when the package is installed, so the network check
                // is reached only for installed apps.
                if (AppConfig.isNetworkAvailable(presenter.activity)) {
                    IxvaNiaPresenter.shareBackdrop(presenter, view.getTag().toString());
                } else {
                    Toast.makeText(presenter.activity, presenter.activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            } else {
                // For example, a tag naming an app that is not present shows "<tag> not installed"
                // and nothing is shared.
                Toast.makeText(presenter.activity, view.getTag().toString() + " not installed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
