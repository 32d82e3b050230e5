package app.ui.search;

import com.pelvovan.movieapplication.data.segmentedbutton.SegmentedButtonGroup;
import com.pelvovan.movieapplication.ui.search.SearchPresenter;

/**
 * Holds the presenter. It declares no members beyond that reference.
 */
public class SearchSegmentListener implements SegmentedButtonGroup.d_2 {

    public final SearchPresenter presenter;

    public SearchSegmentListener(SearchPresenter presenter){
        this.presenter = presenter;
    }


}
