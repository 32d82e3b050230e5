/*
 * Click handler that passes the fixed target "share_more" to DetailPresenter.shareBackdrop. Unlike
 * ShareAppClickListener, it makes no install or network check first.
 */
package app.ui.detail;

import android.view.View;

import com.pelvovan.movieapplication.ui.detail.DetailPresenter;

/**
 * Always fetches the link with the "share_more" tag, whichever view was clicked.
 */
public class ShareMoreClickListener implements View.OnClickListener
{
    public final DetailPresenter presenter;

    public ShareMoreClickListener(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        DetailPresenter.shareBackdrop(presenter, "share_more");
    }
}
