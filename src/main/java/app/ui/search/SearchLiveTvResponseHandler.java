/*
 * Handles the live TV search reply. Each object in the JSON array becomes a LiveTvItem in the
 * presenter's liveTvResults. The items are then shown in a two-column grid, a filtering text
 * watcher is attached, and the loading state ends. A JsonParseException shows an error toast, and
 * the display steps still run afterwards.
 */
package app.ui.search;

import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelvovan.movieapplication.ui.search.SearchPresenter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import app.media.adapter.LiveTvAdapter;
import app.model.LiveTvItem;
import app.network.api.callback.ResponseListener;

public class SearchLiveTvResponseHandler implements ResponseListener {

    public final SearchPresenter presenter;

    public SearchLiveTvResponseHandler(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JsonObject root = JsonParser.parseString(response).getAsJsonObject();
            // Each array element must be an object with string fields livetv_name, livetv_url and
            // livetv_image. If a field is absent, get returns null and the chained call throws
            // NullPointerException, which this catch does not handle.
            JsonArray data = root.getAsJsonArray("BENKKSTUDIO");

            for (int i = 0; i < data.size(); i++) {
                JsonObject channel = data.get(i).getAsJsonObject();

                // Appended to liveTvResults without clearing, so repeat responses add to the list.
                presenter.liveTvResults.add(new LiveTvItem(
                        channel.get("livetv_name").getAsString(),
                        channel.get("livetv_url").getAsString(),
                        channel.get("livetv_image").getAsString()));
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
            Toast.makeText(presenter.activity, "An error occurred, please try again later", Toast.LENGTH_SHORT).show();
        }

        // This is built after the try, so whatever the list holds is shown, including a partly
        // filled or empty list.
        LiveTvAdapter adapter = new LiveTvAdapter(
                presenter.activity, presenter.liveTvResults, true);

        GridLayoutManager layoutManager =
                new GridLayoutManager(presenter.activity, 2);
        presenter.binding.recyclerView.setLayoutManager(layoutManager);
        presenter.binding.recyclerView.setHasFixedSize(true);

        presenter.binding.recyclerView.setAdapter(adapter);

        // Every successful reply adds one more watcher to the same input field. Earlier watchers
        // stay attached.
        presenter.binding.searchInput.addTextChangedListener(new LiveTvSearchWatcher(presenter, adapter));

        // Loading ends only on this success path.
        presenter.setLoading(false);
    }

    @Override
    public void onError(String error) {
    }
}
