/*
 * Turns the live TV reply into sections. Each category object becomes a Section holding its
 * channel items, appended to the presenter's liveTvCategories, and then the page is set up.
 */
package app.movie.ui;

import com.pelvovan.movieapplication.ui.movie.MoviePresenter;

import app.model.LiveTvItem;
import app.model.Section;
import app.network.api.callback.ResponseListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class LiveTvCallback implements ResponseListener {
    public final MoviePresenter presenter;

    public LiveTvCallback(MoviePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JsonObject jsonObject = JsonParser.parseString(response).getAsJsonObject();
            JsonArray categoryArray = jsonObject.getAsJsonArray("BENKKSTUDIO");
            for (int i = 0; i < categoryArray.size(); i++) {
                JsonObject category = categoryArray.get(i).getAsJsonObject();
                JsonArray channelArray = category.getAsJsonArray("ALL_TV");
                // Each category gets a fresh list stored in presenter.channels, so after the loop
                // that field holds only the last category's channels.
                this.presenter.channels = new ArrayList<>();
                for (int j = 0; j < channelArray.size(); j++) {
                    JsonObject channel = channelArray.get(j).getAsJsonObject();
                    this.presenter.channels.add(new LiveTvItem(channel.get("livetv_name").getAsString(), channel.get("livetv_url").getAsString(), channel.get("livetv_image").getAsString()));
                }
                // liveTvCategories is appended to, not replaced; the fragment resets it before
                // each request.
                this.presenter.liveTvCategories.add(new Section(category.get("livetv_category_id").getAsInt(), category.get("livetv_category_name").getAsString(), this.presenter.channels));
            }
        } catch (JsonParseException error) {
            error.printStackTrace();
        }
        // Runs after a caught parse error too, so categories read before the failure are still
        // shown.
        this.presenter.setupPage();
    }

    /**
     * A failed request adds no sections and never calls setupPage.
     */
    @Override
    public void onError(String error) {
    }
}
