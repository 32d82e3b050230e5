/*
 * Handles the row of share buttons on the detail screen. Each button's tag names the share target,
 * and DetailPresenter.shareBackdrop receives that tag once the checks pass. Buttons other than
 * "more" are checked in order: first the tagged package must have a launch intent, then the
 * network must be available.
 */
package app.ui.detail;

import android.view.View;
import android.widget.Toast;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.config.AppConfig;
import com.pelvovan.movieapplication.ui.detail.DetailPresenter;

/**
 * Share buttons. App buttons need their app installed; every button shows the network_error toast
 * when AppConfig.isNetworkAvailable is false.
 */
public class ShareAppClickListener implements View.OnClickListener
{
    public final DetailPresenter presenter;

    public ShareAppClickListener(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Every button except "more" has a package name as its tag, and it is checked against
        // installed apps.
        if (v != presenter.binding.shareButtons.more)
        {
            // A missing app shows "<tag> not installed" and fetches nothing.
            if (presenter.activity.getPackageManager().getLaunchIntentForPackage(v.getTag().toString()) != null)
            {
                if (AppConfig.isNetworkAvailable(presenter.activity))
                {
                    // The tag is passed on unchanged, so shareBackdrop receives the package name.
                    DetailPresenter.shareBackdrop(presenter, v.getTag().toString());
                } else Toast.makeText(presenter.activity, presenter.activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            } else Toast.makeText(presenter.activity, v.getTag().toString() + " not installed", Toast.LENGTH_SHORT).show();
        } else
        {
            // "more" skips the install check but still needs AppConfig.isNetworkAvailable to be true.
            if (AppConfig.isNetworkAvailable(presenter.activity))
            {
                // Here the tag is whatever the "more" button carries, and it is never checked as a
                // package.
                DetailPresenter.shareBackdrop(presenter, v.getTag().toString());
            } else Toast.makeText(presenter.activity, presenter.activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }
}
