/*
 * Fragment that shows one content list, chosen by AppState.listIdentifier, in a recycler view
 * under a toolbar. createView inflates the layout and wraps its required views in a
 * ToolbarFeedBinding, which createPresenter hands to a MoviePresenter. Each time the fragment
 * becomes visible it shows loading, resets the target list on the presenter and starts a request
 * whose callback fills that list and calls setupPage. Featured movies are instead read from the
 * history database at once.
 */
package app.movie.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.data.base.BasePresenter;
import com.pelvovan.movieapplication.ui.movie.MoviePresenter;

import app.ads.AppState;
import ui.base.BaseFragment;
import app.ui.layout.binding.ToolbarBinding;
import app.ui.layout.binding.ToolbarFeedBinding;
import app.network.api.ApiRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;

public class MovieFragment extends BaseFragment {
    public ToolbarFeedBinding binding;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_movie, container, false);
        // missingId tracks the first required view not found, checked in the order appbar,
        // progress bar, recycler view; it starts at the appbar so a missing appbar falls straight
        // through to the throw.
        int missingId = R.id.appbar_layout;
        View appbarView = view.findViewById(R.id.appbar_layout);
        if (appbarView != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(appbarView);
            RelativeLayout progressBar = view.findViewById(R.id.progress_bar);
            if (progressBar != null) {
                RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
                if (recyclerView != null) {
                    // The inflated root itself must be a ConstraintLayout; the cast throws
                    // otherwise.
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new ToolbarFeedBinding(root, toolbarBinding, progressBar, recyclerView);
                    return root;
                }
                missingId = R.id.recycler_view;
            } else {
                missingId = R.id.progress_bar;
            }
        }
        // Example: if the layout lacks recycler_view, missingId is set to it and the exception
        // message names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
    }

    @Override
    public BasePresenter createPresenter() {
        // Uses the binding set in createView; if this ran before createView the presenter would
        // receive null.
        return new MoviePresenter(requireActivity(), this.binding);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void releaseViews() {
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        super.setUserVisibleHint(isFragmentVisible);
        // Nothing happens when the fragment is hidden; each time it becomes visible its list is
        // rebuilt from scratch.
        if (isFragmentVisible) {
            int section;
            // The presenter must be the MoviePresenter that createPresenter builds, or this cast
            // throws.
            MoviePresenter presenter = (MoviePresenter) super.presenter;
            presenter.showLoading(true);
            // AppState.listIdentifier must be non-null here, since hashCode is called on it.
            String listIdentifier = AppState.listIdentifier;
            // Picks the request for the current section; any other section loads movies
            int hashCode = listIdentifier.hashCode();
            // The hash is a quick pre-check and equals confirms it, so a different string with a
            // matching hash still ends at -1. Example: "Category" matches no branch, gets -1 and
            // takes the default path.
            if (hashCode != -1136143883) {
                if (hashCode != -886851394) {
                    if (hashCode == 1848881686 && listIdentifier.equals("Live TV")) {
                        section = 2;
                    } else {
                        section = -1;
                    }
                } else if (listIdentifier.equals("Featured Movie")) {
                    section = 1;
                } else {
                    section = -1;
                }
            } else if (listIdentifier.equals("TV Series")) {
                section = 0;
            } else {
                section = -1;
            }
            switch (section) {
                case 0:
                    // Reset before the request because SeriesCallback only appends to this list.
                    presenter.tvSeries = new ArrayList<>();
                    JsonObject seriesParams = new JsonObject();
                    seriesParams.add("method_name", new JsonPrimitive("all_series"));
                    new ApiRequest(presenter.activity, "https://content.example/service/endpoint", seriesParams, new SeriesCallback(presenter), 0, null);
                    return;
                case 1:
                    // Featured movies come from the history database with no network
                    // request, so the page is built immediately.
                    presenter.movies = presenter.historyDatabase.getAllHistory();
                    presenter.setupPage();
                    return;
                case 2:
                    // Reset before the request because LiveTvCallback only appends to this list.
                    presenter.liveTvCategories = new ArrayList<>();
                    JsonObject liveParams = new JsonObject();
                    liveParams.add("method_name", new JsonPrimitive("all_tv"));
                    new ApiRequest(presenter.activity, "https://content.example/service/endpoint", liveParams, new LiveTvCallback(presenter), 0, null);
                    return;
                default:
                    // Reset before the request because MovieCallback only appends to this list.
                    presenter.movies = new ArrayList<>();
                    JsonObject params = new JsonObject();
                    params.add("method_name", new JsonPrimitive("movies_all"));
                    JsonElement identifier = AppState.listIdentifier == null ? JsonNull.INSTANCE : new JsonPrimitive(AppState.listIdentifier);
                    params.add("movies_identifier", identifier);
                    // Only the Category section sends a category id, taken from
                    // AppState.categoryId.
                    if (AppState.listIdentifier.equals("Category")) {
                        JsonElement categoryId = AppState.categoryId == null ? JsonNull.INSTANCE : new JsonPrimitive(AppState.categoryId);
                        params.add("movies_cid", categoryId);
                    }
                    new ApiRequest(presenter.activity, "https://content.example/service/endpoint", params, new MovieCallback(presenter), 0, null);
                    return;
            }
        }
    }
}
