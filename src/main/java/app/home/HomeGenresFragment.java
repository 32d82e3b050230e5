/*
 * Shows the movies of the genre the pager switched to. onGenreSelected takes the page title at the
 * selected position and opens a new GenreFragment with it as the "genre_name" argument inside the
 * home fragment container.
 */
package app.home;

import android.os.Bundle;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.pelvovan.movieapplication.R;
import app.genre.GenreFragment;
import ui.base.MvpFragment;
import app.ui.layout.binding.HomeBinding;
import com.pelvovan.movieapplication.ui.home.HomePresenter;

public class HomeGenresFragment extends MvpFragment<GenreItemCallback, HomePresenter> 
                                implements GenreItemCallback
{
    public HomeBinding binding;

    @Override // GenreItemCallback
    public void onGenreSelected(int position, 
    FragmentPagerItemAdapter pagerAdapter)
    {
        // Concatenating with "" yields a String whatever the type of the title; a null becomes "null".
        String genreName = "" + pagerAdapter
            .getPageTitle(position);
        GenreFragment genreFragment = new GenreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("genre_name", genreName);
        genreFragment.setArguments(bundle);
        // Each selection replaces the previous genre fragment in that container.
        replaceFragment(R.id.fragment_container_home, genreFragment);
    }
}
