/*
 * Click handler that moves the MainActivity pager to its search page; in MainPagerAdapter index 3
 * is SearchFragment.
 */
package app.home;

import android.view.View;

import com.pelvovan.movieapplication.ui.home.HomePresenter;
import com.pelvovan.movieapplication.ui.main.MainActivity;

public class OpenSearchTabListener implements View.OnClickListener
{
    /**
     * Only presenter.activity is read, and only at click time, so whatever activity the presenter
     * holds then is used.
     */
    public final HomePresenter presenter;
    
    @Override // View.OnClickListener
    public void onClick(View view)
    {
        // Throws ClassCastException unless presenter.activity is a MainActivity. Page index 3 is
        // zero-based, so it is the fourth page.
        MainActivity activity = (MainActivity) presenter.activity;
        activity.binding.pager.setCurrentItem(3);
    }
    
    public OpenSearchTabListener(HomePresenter presenter)
    {
        this.presenter = presenter;
    }
}
