package app.main.listener;

import androidx.viewpager.widget.ViewPager;

import com.pelvovan.movieapplication.ui.main.MainActivity;

import app.media.adapter.MainPagerAdapter;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainPagerAdapter adapter;


    /**
     * Only the adapter is stored from the arguments.
     */
    public TabPageChangeListener(MainActivity mainActivity, MainPagerAdapter adapter) {
        this.adapter = adapter;
    }

    // Refreshes the fragment shown on the given page
    @Override
    public void onPageSelected(int position) {
        // Throws if getItem returns null for this position.
        adapter.getItem(position).onResume();

    }

    /**
     * Scroll offsets are ignored; only the page callback above does any work.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageScrollStateChanged(int state) { }

}
