/*
 * Passes position changes from the search screen's segmented control to the matching load method
 * of the presenter.
 */
package app.ui.search;

import com.pelvovan.movieapplication.data.segmentedbutton.SegmentedButtonGroup;
import com.pelvovan.movieapplication.ui.search.SearchPresenter;

/**
 * Loads the list of the chosen segment: 0 movies, 1 series, 2 live TV.
 */
public class SearchSegmentListener implements SegmentedButtonGroup.OnPositionChangedListener {

    public final SearchPresenter presenter;

    public SearchSegmentListener(SearchPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onPositionChanged(int position) {
        if (position == 0) {
            presenter.loadMovies();
        } else if (position == 1) {
            presenter.loadSeries();
        } else {
            presenter.loadLiveTv();
        }
    }


}
