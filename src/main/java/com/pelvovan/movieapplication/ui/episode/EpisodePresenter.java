/*
 * Starts loading a series' episodes. The constructor shows the progress panel, builds a
 * series_episode request from the season and TMDB values in AppConfig, logs its encoded form and
 * sends it with an EpisodeLoader that holds this presenter. The episodes list starts empty here.
 */
package com.pelvovan.movieapplication.ui.episode;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.pelvovan.movieapplication.config.AppConfig;
import app.ui.layout.binding.ToolbarListBinding;
import app.episode.EpisodeLoader;
import app.model.Episode;
import app.network.api.ApiRequest;

import com.pelvovan.movieapplication.data.base.BasePresenter;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;


import java.util.ArrayList;

public class EpisodePresenter extends BasePresenter {

    public Activity activity;
    public ToolbarListBinding binding;
    public ArrayList<Episode> episodes;

    /**
     * binding must be non-null, since showLoading runs on it before anything else.
     */
    public EpisodePresenter(Activity activity, ToolbarListBinding binding) {
        this.activity = activity;
        this.binding = binding;

        showLoading(true);
        // Created empty before the request goes out.
        episodes = new ArrayList<>();
        JsonObject request = new JsonObject();
        request.add("method_name", new JsonPrimitive("series_episode"));
        // A null session is sent as JSON null instead of a string value. Key names are sent exactly as
        // spelled.
        request.add("episode_sesion", AppConfig.season == null ? JsonNull.INSTANCE : new JsonPrimitive(AppConfig.season));
        request.add("sesion_tmdb", AppConfig.seriesTmdb == null ? JsonNull.INSTANCE : new JsonPrimitive(AppConfig.seriesTmdb));
        // Logs the encoded body under a debug tag; the request itself is given the JsonObject.
        Log.d("Kestrel :", ApiRequest.encode(request.toString()));
        new ApiRequest(this.activity, "https://backend.example/service", request, new EpisodeLoader(this), 0, null);
    }

    /**
     * Shows exactly one of the recycler and the progress layout: true hides the list, false hides
     * the progress panel.
     */
    public final void showLoading(boolean loading) {
        binding.recyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);
        binding.progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
