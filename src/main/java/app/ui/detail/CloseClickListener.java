/*
 * Closes the detail screen: a click finishes the presenter's activity, so the back stack returns
 * to the screen below it.
 */
package app.ui.detail;

import android.view.View;

import com.pelvovan.movieapplication.ui.detail.DetailPresenter;

public class CloseClickListener implements View.OnClickListener {
    public final DetailPresenter presenter;

    public void onClick(View v) {
        presenter.activity.finish();
    }

    public CloseClickListener(DetailPresenter presenter) {
        this.presenter = presenter;
    }
}
