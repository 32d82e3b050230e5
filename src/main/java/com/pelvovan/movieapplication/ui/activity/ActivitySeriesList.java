/*
 * Paged TV series list screen. onCreate sets up the toolbar, a one-column grid, an empty
 * SeriesListAdapter and a scroll listener, then calls loadSeries. Each call asks for the
 * all_series method at page currentPage, ten per page. Each successful response is parsed into
 * SeriesCard rows, with ADMOB native ad rows mixed in, and appended to the adapter. A footer row
 * follows when ten or more series arrived, and currentPage then moves forward by one.
 */
package com.pelvovan.movieapplication.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelvovan.movieapplication.R;

import com.pelvovan.movieapplication.config.AppConfig;
import app.media.adapter.SeriesListAdapter;
import app.ads.AdState;
import app.ads.NativeAdManager;
import app.model.SeriesCard;
import app.ui.layout.binding.SeriesListBinding;
import app.ui.listeners.SeriesListBackClickListener;
import app.ui.listeners.SeriesListScrollListener;
import app.network.api.ApiRequest;
import app.network.api.callback.ResponseListener;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class ActivitySeriesList extends AppCompatActivity
{
    public SeriesListBinding binding;
    public ArrayList<SeriesCard> series;
    public SeriesListAdapter adapter;
    /**
     * Page sent with the next request. It starts at 1 and is raised only by a successful response.
     */
    public int currentPage = 1;
    public int totalPosts;

    public final void loadSeries() {

        // Replaced on every call, so it holds just the rows of the current response before they
        // are appended to adapter.items.
        this.series = new ArrayList<>();
        JsonObject params = new JsonObject();
        params.add("method_name", new JsonPrimitive("all_series"));
        Integer value = this.currentPage;
        // value is boxed from an int, so it is never null and the primitive branch is always taken.
        JsonElement element = value == null ? JsonNull.INSTANCE : new JsonPrimitive(value);
        params.add("page", element);
        // The limit of 10 is the same count the footer check below treats as a full page.
        value = 10;
        element = value == null ? JsonNull.INSTANCE : new JsonPrimitive(value);
        params.add("limit", element);
        // The request body is logged before sending, for example
        // {"method_name":"all_series","page":1,"limit":10}.
        Log.d("NETLOG : ", params.toString());
        ResponseListener callback = new ResponseListener() {
            @Override
            public void onSuccess(String response) {

                try {

                    JsonObject root = JsonParser.parseString(response).getAsJsonObject();
                    // The response must be an object whose "BENKKSTUDIO" array holds one object
                    // per series.
                    JsonArray posts = root.getAsJsonArray("BENKKSTUDIO");
                    for (int i = 0; i < posts.size(); i++) {
                        JsonObject post = posts.get(i).getAsJsonObject();
                        String adNetwork = AppConfig.adNetwork;
                        // a native ad slot goes before every fifth item
                        if (adNetwork != null && (adNetwork.equals("ADMOB") && NativeAdManager.adReady)) {
                            if (i % 5 == 0) {
                                int itemType = 1;
                                if (i != 0) {
                                    series.add(new SeriesCard(itemType, AdState.nativeAd));
                                }
                            }
                        }

                        totalPosts = post.get("total_post").getAsInt();
                        // Every field is read through get(...).getAs..., so each post must contain
                        // all of these keys with non-null values.
                        series.add(new SeriesCard(post.get("series_id").getAsInt(), post.get("series_tmdb").getAsString(),
                                post.get("series_backdrop_path").getAsString(), post.get("series_first_air_date").getAsString(),
                                post.get("series_genres").getAsString(), post.get("series_homepage").getAsString(),
                                post.get("series_in_production").getAsString(), post.get("series_languages").getAsString(),
                                post.get("series_number_of_episodes").getAsString(), post.get("series_number_of_seasons").getAsString(),
                                post.get("series_origin_country").getAsString(), post.get("series_original_language").getAsString(),
                                post.get("series_original_name").getAsString(), post.get("series_overview").getAsString(),
                                post.get("series_poster_path").getAsString(), post.get("series_status").getAsString(),
                                post.get("series_type").getAsString(), post.get("series_vote_average").getAsString(),
                                post.get("series_vote_count").getAsString(), 0));
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                SeriesListAdapter adapter = ActivitySeriesList.this.adapter;
                ArrayList<SeriesCard> items = ActivitySeriesList.this.series;
                // New rows are reported from the old end of the list. For example, 14 existing
                // rows plus 14 new ones are reported as positions 14 to 27.
                int start = adapter.getItemCount();
                adapter.items.addAll(items);
                adapter.notifyItemRangeInserted(start, items.size());
                int seriesCount = 0; // ad rows aside
                // Ad rows are left out of the count, so 10 series plus 2 ads still count as a full
                // page of 10.
                for (SeriesCard card : items) if (card.viewType == 0) seriesCount++;
                // a full page gets a trailing footer item
                if (seriesCount >= 10) {
                    adapter.items.add(new SeriesCard(2));
                    adapter.notifyItemRangeInserted(adapter.getItemCount() - 1, 1);
                }

                // Advanced after each successful response, including one whose parsing threw
                // JsonParseException.
                ActivitySeriesList.this.currentPage++;
            }

            @Override
            public void onError(String response) {

            }
        };
        new ApiRequest(this, "https://content-server.example/endpoint", params, callback, 0, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = SeriesListBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.rootView);
        this.binding.toolbar.searchButton.setVisibility(View.GONE);
        this.binding.toolbar.title.setText(this.getResources().getString(R.string.home_series));
        this.binding.toolbar.backButton.setOnClickListener(new SeriesListBackClickListener(this));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.adapter = new SeriesListAdapter(this, new ArrayList(), false);
        this.binding.recyclerView.setAdapter(this.adapter);
        // The listener receives this activity and its layout manager, which gives it access to the
        // public paging fields and loadSeries.
        this.binding.recyclerView.addOnScrollListener(new SeriesListScrollListener(this, layoutManager));
        this.loadSeries();
    }
}
