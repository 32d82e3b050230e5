/*
 * Configures a shared list page: a one-column RecyclerView is bound to a series, live TV or movie
 * adapter, the toolbar title is set, and back and search are wired before the list is shown. The
 * list fields are public and are not filled here, so the caller must assign them before setupPage,
 * because each adapter gets the field's value at that moment. The search button assumes the
 * activity is a MainActivity.
 */
package com.pelvovan.movieapplication.ui.movie;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.data.base.BasePresenter;
import com.pelvovan.movieapplication.ui.main.MainActivity;

import app.media.adapter.MovieListAdapter;
import app.media.adapter.SeriesListAdapter;
import app.media.adapter.TvCategoryAdapter;
import app.history.HistoryDatabase;
import app.model.MovieItem;
import app.model.LiveTvItem;
import app.model.SeriesCard;
import app.model.Section;
import app.ads.AppState;
import app.ui.layout.binding.ToolbarFeedBinding;

import java.util.ArrayList;

/**
 * Fills the shared list page; AppState.listIdentifier selects both the adapter and the toolbar title.
 */
public class MoviePresenter extends BasePresenter {

    public Activity activity;
    public ToolbarFeedBinding binding;
    /**
     * Handed to MovieListAdapter for every identifier other than "TV Series" and "Live TV".
     */
    public ArrayList<MovieItem> movies;
    /**
     * Used only when the identifier is "TV Series".
     */
    public ArrayList<SeriesCard> tvSeries;
    /**
     * Used only when the identifier is "Live TV".
     */
    public ArrayList<Section> liveTvCategories;
    public HistoryDatabase historyDatabase;
    public ArrayList<LiveTvItem> channels;

    public MoviePresenter(Activity activity, ToolbarFeedBinding binding) {
        this.activity = activity;
        this.binding = binding;
        // Opened once per presenter, using the activity as context.
        this.historyDatabase = new HistoryDatabase(activity);
    }

    /**
     * AppState.listIdentifier must be non-null, since both the equals calls and the switch below throw on
     * null.
     */
    public final void setupPage() {
        // A span count of 1 gives a single column, which behaves like a vertical list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));

        RecyclerView.Adapter adapter;
        // "TV Series" and "Live TV" each get their own adapter. Any other identifier falls back to the
        // movie list.
        if (AppState.listIdentifier.equals("TV Series")) {
            adapter = new SeriesListAdapter(activity, tvSeries, false);
            binding.recyclerView.setAdapter(adapter);
        } else if (AppState.listIdentifier.equals("Live TV")) {
            binding.recyclerView.setAdapter(new TvCategoryAdapter(activity, liveTvCategories));
        } else {
            adapter = new MovieListAdapter(activity, movies, false);
            binding.recyclerView.setAdapter(adapter);
        }

        // An identifier with no matching case leaves the toolbar title unchanged.
        switch (AppState.listIdentifier) {
            case "Latest Movie":
                binding.toolbar.title.setText(activity.getString(R.string.latest_page));
                break;
            case "Popular Movie":
                binding.toolbar.title.setText(activity.getString(R.string.popular_page));
                break;
            case "Category":
                binding.toolbar.title.setText(activity.getString(R.string.category_page));
                break;
            case "Featured Movie":
                binding.toolbar.title.setText(activity.getString(R.string.continue_page));
                break;
            case "TV Series":
                binding.toolbar.title.setText(activity.getString(R.string.tv_series_page));
                break;
            case "Live TV":
                binding.toolbar.title.setText(activity.getString(R.string.live_tv_page));
                break;
        }

        // Hands off to the activity's own back handling, so on MainActivity a page other than the
        // first returns to page 0.
        binding.toolbar.backButton.setOnClickListener(view -> activity.onBackPressed());

        binding.toolbar.searchButton.setVisibility(View.VISIBLE);
        // Switches MainActivity's pager to index 3, and throws ClassCastException if the activity
        // is any other type.
        binding.toolbar.searchButton.setOnClickListener(view -> ((MainActivity) activity).binding.pager.setCurrentItem(3));

        // Setup ends with loading off, so the list is visible as soon as the adapter is set.
        showLoading(false);
    }

    /**
     * Exactly one of the progress layout and the list is visible: true shows progress, false shows
     * the list.
     */
    public final void showLoading(boolean loading) {
        binding.progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);
    }


}
