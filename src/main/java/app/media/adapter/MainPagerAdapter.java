/*
 * Supplies the main screen's pages in fixed order: home genres, movies, categories, search.
 * OpenCategoriesTabListener and OpenSearchTabListener jump to indices 2 and 3, so reordering the
 * cases breaks those buttons.
 */
package app.media.adapter;

import androidx.fragment.app.Fragment;

import app.home.HomeGenresFragment;
import app.movie.ui.MovieFragment;
import app.ui.categories.CategoriesFragment;
import app.ui.search.SearchFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Fixed set of four tabs. getCount and the cases in getItem must change together.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {


    public MainPagerAdapter(FragmentManager fm, int behavior) {
        // behavior goes straight to FragmentPagerAdapter, which uses it to decide how off-screen
        // pages are driven through their lifecycle.
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls getItem only when it has no fragment for that position yet,
        // so a fresh instance here is expected.
        Fragment frag;

        switch (position) {
            case 0:
                frag = new HomeGenresFragment();
                break;
            case 1:
                frag = new MovieFragment();
                break;
            case 2:
                frag = new CategoriesFragment();
                break;
            case 3:
                frag = new SearchFragment();
                break;
            // Any unexpected position falls back to the first tab, so this never returns null.
            default:
                frag = new HomeGenresFragment();
                break;
        }


        return frag;
    }


}
