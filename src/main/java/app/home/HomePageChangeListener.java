package app.home;

import androidx.viewpager.widget.ViewPager;

import com.pelvovan.movieapplication.ui.home.HomePresenter;

/**
 * Only c reacts to page changes: it forwards the position and the stored section as a genre click.
 */
public class HomePageChangeListener implements ViewPager.i_2
{
    public final HomePresenter presenter;
    public final d.n.a.d.a.b item;

    // Required Callbacks defined by ViewPager.i_2 interface
    @Override // ViewPager.i_2
    public void b(int state) {}

    @Override // ViewPager.i_2
    public void a(int position, float positionOffset, int positionOffsetPixels) {}

    @Override // ViewPager.i_2
    public void c(int position)
    {
        ((GenreItemCallback) presenter.view).onGenreClick(position, item);
    }

    public HomePageChangeListener(HomePresenter presenter, d.n.a.d.a.b section)
    {
        this.presenter = presenter;
        this.item = section;
    }
}
