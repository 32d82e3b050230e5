package app.home;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.pelvovan.movieapplication.ui.home.HomePresenter;

/**
 * Only c reacts to page changes: it forwards the position and the stored section as a genre click.
 */
public class HomePageChangeListener implements ViewPager.OnPageChangeListener
{
    public final HomePresenter presenter;
    public final FragmentPagerItemAdapter item;

    // Required Callbacks defined by ViewPager.i_2 interface
    @Override // ViewPager.i_2
    public void onPageScrollStateChanged(int state) {}

    @Override // ViewPager.i_2
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override // ViewPager.i_2
    public void onPageSelected(int position)
    {
        ((GenreItemCallback) presenter.view).onGenreClick(position, item);
    }

    public HomePageChangeListener(HomePresenter presenter, FragmentPagerItemAdapter section)
    {
        this.presenter = presenter;
        this.item = section;
    }
}
