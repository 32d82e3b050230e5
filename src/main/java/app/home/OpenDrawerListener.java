/*
 * Stateless click handler that opens the static HomePresenter.drawer menu with true, so every
 * instance behaves the same.
 */
package app.home;

import android.view.View;

import com.pelvovan.movieapplication.ui.home.HomePresenter;

public class OpenDrawerListener implements View.OnClickListener
{
    /**
     * The presenter argument is ignored.
     */
    public OpenDrawerListener(HomePresenter presenter) {}

    @Override // View.OnClickListener
    public void onClick(View view)
    {
        HomePresenter.drawer.openMenu(true);
    }
}
