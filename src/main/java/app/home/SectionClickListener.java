package app.home;

import android.content.Intent;
import android.view.View;

import app.ads.AppState;
import app.ui.layout.binding.HomeBinding;
import com.pelvovan.movieapplication.ui.activity.ActivityMovieList;
import com.pelvovan.movieapplication.ui.home.HomePresenter;

/**
 * Sets AppState.listIdentifier from whichever "more" view was passed in, then opens the movie list.
 */
public class SectionClickListener implements View.OnClickListener
{
    public final HomePresenter presenter;
    public final View target;
    
    @Override // View.OnClickListener
    public void onClick(View view)
    {
        HomeBinding binding = presenter.binding;
        // Views are compared by reference against the binding fields.
        if (target == binding.historyMore) {
            AppState.listIdentifier = "Featured Movie";
        } else if (target == binding.latestMore) {
            AppState.listIdentifier = "Latest Movie";
        } else if (target == binding.popularMore) {
            AppState.listIdentifier = "Popular Movie";
        }
        // A target that matches none of the three views leaves AppState.listIdentifier unchanged but still
        // opens the list.
        ActivityMovieList.listType = "OTHER";
        presenter.activity.startActivity(new Intent(
                presenter.activity, ActivityMovieList.class));
    }

    public SectionClickListener(HomePresenter presenter, View target)
    {
        this.presenter = presenter;
        this.target = target;
    }
}
