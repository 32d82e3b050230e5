/*
 * Requests the seasons of one series as soon as the presenter is built, using the id kept in
 * AppState.seriesTmdbId. It passes itself to SeasonDataCallback, which reaches the activity,
 * binding and empty seasons list through public fields.
 */
package com.pelvovan.movieapplication.ui.season;

import android.app.Activity;
import android.view.View;

import app.network.api.ApiRequest;
import app.ads.AppState;
import app.model.SeasonCard;
import app.season.SeasonDataCallback;
import com.pelvovan.movieapplication.data.base.BasePresenter;
import app.ui.layout.binding.ToolbarGridBinding;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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

            JsonObject params = new JsonObject();
            params.add("method_name", new JsonPrimitive("series_sesion"));
            // A null id is sent as JSON null rather than left out, so the sesion_tmdb key is
            // always present.
            JsonElement tmdbValue = AppState.seriesTmdbId == null ? JsonNull.INSTANCE : new JsonPrimitive(AppState.seriesTmdbId);
            params.add("sesion_tmdb",tmdbValue);

            new ApiRequest(activity, "https://backend.example/v1/endpoint", params, new SeasonDataCallback(this), 0, null);




    }



    /**
     * Exactly one of the list and the progress layout is visible: true shows the progress layout,
     * false the list.
     */
    public final void setLoading(boolean loading){
        binding.recyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);
        binding.progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);

    }
}
