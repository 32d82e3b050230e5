package app.home;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.pelvovan.movieapplication.ui.home.HomePresenter;

/**
 * Only onPageSelected reacts to page changes: it forwards the position and the stored pager adapter as a genre selection.
 */
public class HomePageChangeListener implements ViewPager.OnPageChangeListener
{
    public final HomePresenter presenter;
    public final FragmentPagerItemAdapter pagerAdapter;

    // Required Callbacks defined by ViewPager.OnPageChangeListener interface
    @Override // ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {}

    @Override // ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override // ViewPager.OnPageChangeListener
    public void onPageSelected(int position)
    {
        ((GenreItemCallback) presenter.view).onGenreSelected(position, pagerAdapter);
    }

    public HomePageChangeListener(HomePresenter presenter, FragmentPagerItemAdapter pagerAdapter)
    {
        this.presenter = presenter;
        this.pagerAdapter = pagerAdapter;
    }
}
