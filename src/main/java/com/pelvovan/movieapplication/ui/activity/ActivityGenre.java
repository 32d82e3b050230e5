/*
 * Genre picker screen that shows the names in AppState.genreNames as a two-column grid, reusing
 * the series list layout with the search button hidden, the title fixed to "Genre", and the back
 * button handled by GenreBackClickListener.
 */
package com.pelvovan.movieapplication.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.media.adapter.GenreListAdapter;
import app.ads.AppState;
import app.ui.layout.binding.SeriesListBinding;
import app.ui.listeners.GenreBackClickListener;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityGenre extends AppCompatActivity
{
    public SeriesListBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = SeriesListBinding.inflate(getLayoutInflater());
        // The binding must be inflated and set as content before any of its toolbar or list views
        // are configured below.
        setContentView(binding.rootView);
        // The unused action icon takes no toolbar space.
        binding.toolbar.searchButton.setVisibility(View.GONE);
        binding.toolbar.title.setText("Genre");
        binding.toolbar.backButton.setOnClickListener(new GenreBackClickListener(this));
        // Span count 2 lays the genres out two to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // The list is read from AppState when the screen is created, so AppState.genreNames must
        // already be filled at that point.
        GenreListAdapter adapter = new GenreListAdapter(this, AppState.genreNames);
        binding.recyclerView.setAdapter(adapter);
    }
}
