package com.pelvovan.movieapplication.ui.genre;

import android.app.Activity;
import android.view.View;

import app.ui.layout.binding.FragmentGenreBinding;
import app.model.MovieItem;

import com.pelvovan.movieapplication.data.base.BasePresenter;

import java.util.ArrayList;

/**
 * No field is assigned here. binding must be set before showLoading is called.
 */
public class GenrePresenter extends BasePresenter {

    public Activity activity;
    public FragmentGenreBinding binding;
    public ArrayList<MovieItem> movies;

    public final void showLoading(boolean loading) {
        // While loading, the progress panel shows and the list is hidden; after loading it is the
        // reverse.
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);
    }
}
