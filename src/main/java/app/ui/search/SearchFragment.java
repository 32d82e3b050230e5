/*
 * Hosts the search screen. It inflates the search layout, binds it, and builds a SearchPresenter
 * around that binding. The first time the fragment becomes visible, it asks the presenter to load
 * movies.
 */
package app.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.data.base.BasePresenter;
import app.ui.layout.binding.SearchFilterBinding;
import com.pelvovan.movieapplication.ui.search.SearchPresenter;

import ui.base.BaseFragment;

public class SearchFragment extends BaseFragment {

    public SearchFilterBinding binding;
    /**
     * Set once the first load has been requested. Nothing here resets it, so later visibility
     * changes do not load again.
     */
    public boolean dataRequested = false;

    @Override
    public BasePresenter createPresenter() {
        // The binding is read at the moment this runs. The presenter gets null unless createView
        // has already run.
        return new SearchPresenter(getBaseActivity(), binding);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_search, container, false);
        binding = SearchFilterBinding.bind(v);

        return v;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The base handler runs first so that its own visibility handling still takes place.
        super.onVisibilityChanged(visible);

        // Load the data only the first time the page becomes visible
        if (!dataRequested && visible) {
            ((SearchPresenter)presenter).loadMovies();

            dataRequested = true;
        }
    }
    @Override
    public void initViews() {

    }

    @Override
    public void releaseViews() {

    }

    @Override
    public void loadData() {
    }

}
