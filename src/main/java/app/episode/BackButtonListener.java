/*
 * Closes the episode screen: a click finishes the presenter's activity, and EpisodeLoader attaches
 * this listener to the toolbar back button.
 */
package app.episode;

import android.view.View;

import com.pelvovan.movieapplication.ui.episode.EpisodePresenter;

public class BackButtonListener implements View.OnClickListener
{
    public final EpisodePresenter presenter;

    @Override // View.OnClickListener
    public void onClick(View view)
    {
        presenter.activity.finish();
    }

    public BackButtonListener(EpisodePresenter presenter)
    {
        this.presenter = presenter;
    }
}
