/*
 * Closes the season screen: a click finishes the activity held by the given presenter, returning
 * to the screen that launched it.
 */
package app.season;

import android.view.View;

import com.pelvovan.movieapplication.ui.season.SeasonPresenter;

public class BackClickListener implements View.OnClickListener {

    public final SeasonPresenter presenter;

    public BackClickListener(SeasonPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        presenter.activity.finish();
    }
}
