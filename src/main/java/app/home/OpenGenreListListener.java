/*
 * Opens the genre list screen on click, starting ActivityGenre from the presenter's activity with
 * no extras.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.pelvovan.movieapplication.ui.activity.ActivityGenre;
import com.pelvovan.movieapplication.ui.home.HomePresenter;

public class OpenGenreListListener implements View.OnClickListener
{
    public final HomePresenter presenter;

    @Override // View.OnClickListener
    public void onClick(View view)
    {
        presenter.activity.startActivity(new Intent(
                presenter.activity, ActivityGenre.class));
    }

    /**
     * presenter.activity is read at click time, so it must be set by then.
     */
    public OpenGenreListListener(HomePresenter presenter)
    {
        this.presenter = presenter;
    }
}
