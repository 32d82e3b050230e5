package com.pelvovan.movieapplication.ui.season;

import android.app.Activity;
import android.view.View;

import app.network.api.ApiRequest;
import app.ads.AppState;
import app.model.SeasonCard;
import app.season.SeasonDataCallback;
import com.pelvovan.movieapplication.data.base.BasePresenter;
import app.ui.layout.binding.ToolbarGridBinding;

import d.j.e.n_2;
import d.j.e.p_2;
import d.j.e.q;
import d.j.e.s;

import java.util.ArrayList;

public class SeasonPresenter extends BasePresenter {

    public Activity activity;
    public ToolbarGridBinding binding;
    public ArrayList<SeasonCard> seasons;

    public SeasonPresenter(Activity activity, ToolbarGridBinding binding) {

        this.activity = activity;
        this.binding = binding;

        setLoading(true);
        seasons = new ArrayList<SeasonCard>();

            q params = new q();
            params.a.put("method_name", new s("series_sesion"));
            n_2 tmdbValue = AppState.seriesTmdbId == null ? p_2.a : new s(AppState.seriesTmdbId);
            params.a.put("sesion_tmdb",tmdbValue);

            new ApiRequest(activity, "https://backend.example/v1/endpoint", params, new SeasonDataCallback(this), 0, null);




    }



    public final void setLoading(boolean loading){
        binding.recyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);
        binding.progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);

    }
}
