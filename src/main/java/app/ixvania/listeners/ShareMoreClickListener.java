/*
 * Starts a backdrop share with the share_more marker instead of a package name, for the open share
 * option.
 */
package app.ixvania.listeners;

import android.view.View;

import com.pelvovan.movieapplication.ui.ixvania.IxvaNiaPresenter;

public class ShareMoreClickListener implements View.OnClickListener {
    public final IxvaNiaPresenter presenter;

    public ShareMoreClickListener(IxvaNiaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        IxvaNiaPresenter.shareBackdrop(presenter, "share_more");
    }
}
