/*
 * Opens the series list screen, ActivitySeriesList, on click with no extras; the presenter's
 * activity supplies the context.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.pelvovan.movieapplication.ui.activity.ActivitySeriesList;
import com.pelvovan.movieapplication.ui.home.HomePresenter;

public class OpenSeriesListListener implements View.OnClickListener
{
    public final HomePresenter presenter;
    
    @Override // View.OnClickListener
    public void onClick(View view)
    {
        presenter.activity.startActivity(new Intent(
                presenter.activity, ActivitySeriesList.class));
    }

    /**
     * presenter.activity is read at click time, so it must be set by then.
     */
    public OpenSeriesListListener(HomePresenter presenter)
    {
        this.presenter = presenter;
    }
}
