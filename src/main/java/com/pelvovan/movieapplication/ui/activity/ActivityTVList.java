package com.pelvovan.movieapplication.ui.activity;

import android.os.Bundle;

import com.pelvovan.movieapplication.R;

import app.model.LiveTvItem;
import app.model.Section;
import app.ui.layout.binding.SeriesListBinding;
import app.ui.listeners.TvListBackClickListener;
import app.ui.listeners.TvListResponseHandler;
import app.network.api.ApiRequest;

import d.j.e.q;
import d.j.e.s;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class ActivityTVList extends AppCompatActivity
{
    public SeriesListBinding binding;
    public ArrayList<LiveTvItem> tvItems;
    public ArrayList<Section> extraItems;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = SeriesListBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // Both lists exist before the request starts, so the response handler finds them
        // allocated.
        tvItems = new ArrayList();
        extraItems = new ArrayList();

        // 8 is View.GONE.
        binding.toolbar.searchButton.setVisibility(8);
        binding.toolbar.title.setText(getString(R.string.live_tv_page));
        binding.toolbar.backButton.setOnClickListener(new TvListBackClickListener(this));
        // Only method_name is sent, with no page or limit.
        q params = new q();
        s method = new s("all_tv");
        params.a.put("method_name", method);
        TvListResponseHandler callback = new TvListResponseHandler(this);
        new ApiRequest(this, "https://content-server.example/endpoint", params, callback, 0, null);
    }
}
