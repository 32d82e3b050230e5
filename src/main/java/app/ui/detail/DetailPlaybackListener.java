package app.ui.detail;

import android.view.View;

import com.pelvovan.movieapplication.ui.detail.DetailPresenter;

public class DetailPlaybackListener implements d.e.b.e.a
{
    public final DetailPresenter presenter;

    public DetailPlaybackListener(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void I(int playbackState)
    {
        presenter.setLoadingVisible(false);
        presenter.views.infoLayout.setVisibility(View.GONE);
    }

    @Override
    public void k()
    {
        presenter.setLoadingVisible(false);
        presenter.views.infoLayout.setVisibility(View.VISIBLE);
    }
}
