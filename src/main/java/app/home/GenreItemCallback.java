/*
 * Lets the home screen report which genre page the pager selected.
 */
package app.home;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import ui.base.MvpView;

public interface GenreItemCallback extends MvpView
{
    void onGenreSelected(int position, FragmentPagerItemAdapter pagerAdapter);
}
