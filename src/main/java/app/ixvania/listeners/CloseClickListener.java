/*
 * Closes the screen by finishing the presenter's activity when the close control is tapped.
 */
package app.ixvania.listeners;

import android.view.View;

import com.pelvovan.movieapplication.ui.ixvania.IxvaNiaPresenter;

public class CloseClickListener implements View.OnClickListener {
    public final IxvaNiaPresenter presenter;

    public CloseClickListener(IxvaNiaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        presenter.activity.finish();
    }
}
