/*
 * Switches the main activity's pager to its first page; presenter.activity has to be a
 * MainActivity or the cast throws.
 */
package app.ui.categories;

import android.view.View;

import com.pelvovan.movieapplication.ui.categories.CategoriesPresenter;
import com.pelvovan.movieapplication.ui.main.MainActivity;

public class CategoriesHomeClickListener implements View.OnClickListener
{
    public final CategoriesPresenter presenter;

    public CategoriesHomeClickListener(CategoriesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity)presenter.activity).binding.pager.setCurrentItem(0);
    }
}
