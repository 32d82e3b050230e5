package app.ixvania.listeners;

import android.view.View;

import com.pelvovan.movieapplication.ui.ixvania.IxvaNiaPresenter;

public class AdVisibilityListener implements d.e.b.e.a {
    public final IxvaNiaPresenter presenter;

    public AdVisibilityListener(IxvaNiaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void k() {
        presenter.setProgressVisible(false);
        presenter.binding.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void I(int i) {
        presenter.setProgressVisible(false);
        presenter.binding.adContainer.setVisibility(View.GONE);
    }
}
