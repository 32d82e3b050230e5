package app.home;

import ui.base.MvpView;

/**
 * HomePageChangeListener casts the presenter's view to this type, so that view must implement it.
 */
public interface GenreItemCallback extends MvpView
{
    void onGenreClick(int position, d.n.a.d.a.b section);
}
