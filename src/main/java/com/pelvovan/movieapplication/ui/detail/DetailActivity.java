/*
 * Hosts the movie detail screen: setupLayout inflates MovieDetailBinding and makes its root the
 * content view, and createPresenter builds a DetailPresenter around that binding.
 */
package com.pelvovan.movieapplication.ui.detail;

import com.pelvovan.movieapplication.data.base.BasePresenter;

import app.ui.layout.binding.MovieDetailBinding;
import ui.base.BaseActivity;

public class DetailActivity extends BaseActivity {

    // Binding
    public MovieDetailBinding binding;

    // BaseActivity
    @Override
    public void onStarting() {
    }

    @Override
    public void cleanUp() {
    }


    @Override
    public BasePresenter createPresenter() {
        // binding stays null until setupLayout runs, and DetailPresenter's constructor uses it at
        // once, so setupLayout must be called before this.
        return new DetailPresenter(DetailActivity.this, binding);
    }


    @Override
    public void setupLayout() {
        binding = MovieDetailBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
    }


    @Override
    public void onPause() {
        super.onPause();
    }
}
