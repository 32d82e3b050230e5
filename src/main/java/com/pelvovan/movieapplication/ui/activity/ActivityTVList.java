/*
 * Live TV screen: it reuses the shared list layout, titles the toolbar and wires the back button
 * to TvListBackClickListener. It then sends an all_tv request whose response goes to
 * TvListResponseHandler, which is given this activity and through it the public binding, tvItems
 * and sections.
 */
package com.pelvovan.movieapplication.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.pelvovan.movieapplication.R;

import app.model.LiveTvItem;
import app.model.Section;
import app.ui.layout.binding.SeriesListBinding;
import app.ui.listeners.TvListBackClickListener;
import app.ui.listeners.TvListResponseHandler;
import app.network.api.ApiRequest;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class ActivityTVList extends AppCompatActivity
{
    public SeriesListBinding binding;
    public ArrayList<LiveTvItem> tvItems;
    public ArrayList<Section> sections;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = SeriesListBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // Both lists are created before the request is sent, so they already exist whenever the
        // response handler reaches them.
        tvItems = new ArrayList();
        sections = new ArrayList();

        binding.toolbar.searchButton.setVisibility(View.GONE);
        binding.toolbar.title.setText(getString(R.string.live_tv_page));
        binding.toolbar.backButton.setOnClickListener(new TvListBackClickListener(this));
        JsonObject params = new JsonObject();
        params.add("method_name", new JsonPrimitive("all_tv"));
        // Only method_name is sent; no page or limit is included.
        new ApiRequest(this, "https://content-server.example/endpoint", params, new TvListResponseHandler(this), 0, null);
    }
}
