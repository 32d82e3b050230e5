package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvovan.movieapplication.ui.home.HomePresenter;

/**
 * Only holds the presenter; no SwipeRefreshLayout.h_2 methods are declared here.
 */
public class HomeRefreshListener implements SwipeRefreshLayout.h_2
{
    public final HomePresenter presenter;

    public HomeRefreshListener(HomePresenter presenter)
    {
        this.presenter = presenter;
    }
}
