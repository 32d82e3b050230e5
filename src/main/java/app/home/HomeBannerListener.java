package app.home;

import android.view.View;
import android.widget.LinearLayout;

import com.pelvovan.movieapplication.ui.home.HomePresenter;

public class HomeBannerListener implements d.e.b.e.a
{
    public final HomePresenter presenter;
    public final LinearLayout container;

    @Override // d.e.b.e.a
    public void k()
    {
        presenter.showProgress(false);
        container.setVisibility(View.VISIBLE);
    }

    @Override // d.e.b.e.a
    public void I(int i)
    {
        presenter.showProgress(false);
        container.setVisibility(View.GONE);
    }

    public HomeBannerListener(HomePresenter presenter, LinearLayout container)
    {
        this.presenter = presenter;
        this.container = container;
    }
}
