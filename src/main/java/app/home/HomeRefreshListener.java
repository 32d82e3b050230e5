package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvovan.movieapplication.ui.home.HomePresenter;

/**
 * Pull to refresh: reloads the home data and stops the refresh spinner.
 */
public class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final HomePresenter presenter;

    public HomeRefreshListener(HomePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override // SwipeRefreshLayout.OnRefreshListener
    public void onRefresh()
    {
        presenter.loadData();
        presenter.binding.refreshLayout.setRefreshing(false);
    }
}
