/*
 * Handles the series search reply, which arrives as markup followed by JSON. It extracts the JSON
 * and turns each array entry into a SeriesCard in the presenter's seriesResults. The cards are
 * then shown in a vertical list, a filtering text watcher is attached, and the loading state ends.
 * A JsonParseException shows an error toast, and the display steps still run.
 */
package app.ui.search;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvovan.movieapplication.ui.search.SearchPresenter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import app.model.SeriesCard;
import app.media.adapter.SeriesListAdapter;
import app.network.api.callback.ResponseListener;

public class SearchSeriesResponseHandler implements ResponseListener {

    public final SearchPresenter presenter;

    public SearchSeriesResponseHandler(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * For example, the response <div>x</div>{"BENKKSTUDIO":[...]} splits into two parts. The
     * second part starts just after the brace, and adding "{" back gives the original JSON. A
     * split limit of 2 leaves any later "</div>{" inside the JSON untouched.
     */
    @Override
    public void onSuccess(String response) {
        // The JSON payload follows markup that ends with "</div>"
        String[] parts = response.split("</div>\\{", 2);
        // split consumes the matched "{", so it is put back. If the response has no "</div>{",
        // only "{" is left, which fails to parse below like any other malformed reply.
        String json = new StringBuilder("{")
                .append(parts.length > 1 ? parts[1] : "")
                .toString();
        try {
            JsonObject root = JsonParser.parseString(json).getAsJsonObject();
            // Each entry must be an object with every series_ field read below. An absent field
            // makes get return null and throws NullPointerException, which the catch does not
            // handle.
            JsonArray data = root.getAsJsonArray("BENKKSTUDIO");

            for (int i = 0; i < data.size(); i++) {
                JsonObject series = data.get(i).getAsJsonObject();
                // series_id is read as an int and every other field as a string. The last argument
                // is always 0. Cards are appended without clearing, so repeated replies add to the
                // list.
                presenter.seriesResults.add(new SeriesCard(
                        series.get("series_id").getAsInt(),
                        series.get("series_tmdb").getAsString(),
                        series.get("series_backdrop_path").getAsString(),
                        series.get("series_first_air_date").getAsString(),
                        series.get("series_genres").getAsString(),
                        series.get("series_homepage").getAsString(),
                        series.get("series_in_production").getAsString(),
                        series.get("series_languages").getAsString(),
                        series.get("series_number_of_episodes").getAsString(),
                        series.get("series_number_of_seasons").getAsString(),
                        series.get("series_origin_country").getAsString(),
                        series.get("series_original_language").getAsString(),
                        series.get("series_original_name").getAsString(),
                        series.get("series_overview").getAsString(),
                        series.get("series_poster_path").getAsString(),
                        series.get("series_status").getAsString(),
                        series.get("series_type").getAsString(),
                        series.get("series_vote_average").getAsString(),
                        series.get("series_vote_count").getAsString(),
                        0));
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
            Toast.makeText(presenter.activity, "An error occurred, please try again later", Toast.LENGTH_SHORT).show();
        }

        SeriesListAdapter adapter = new SeriesListAdapter(
                presenter.activity, presenter.seriesResults, false);

        // This is a single vertical column, unlike the two-column grid used for live TV.
        presenter.binding.recyclerView.setLayoutManager(new LinearLayoutManager(
                presenter.activity, LinearLayoutManager.VERTICAL, false));

        presenter.binding.recyclerView.setAdapter(adapter);

        // Each successful reply attaches another watcher to the same input field. Earlier watchers
        // are not removed.
        presenter.binding.searchInput.addTextChangedListener(new SeriesSearchWatcher(presenter, adapter));

        // Loading ends only on this success path. onError below does nothing.
        presenter.setLoading(false);
    }

    @Override
    public void onError(String error) {
    }
}
