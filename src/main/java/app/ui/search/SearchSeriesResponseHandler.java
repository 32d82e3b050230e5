package app.ui.search;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvovan.movieapplication.ui.search.SearchPresenter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import app.model.MovieCard;
import app.media.adapter.MovieListAdapter2;
import app.network.api.callback.ResponseListener;

/**
 * Parses the series search response, fills presenter.seriesResults and sets up the list and the
 * search filter.
 */
public class SearchSeriesResponseHandler implements ResponseListener {

    public final SearchPresenter presenter;

    public SearchSeriesResponseHandler(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        // The JSON payload follows markup that ends with "</div>"
        String[] start = response.split("</div>\\{", 2);
        // split consumes the matched "{", so it is put back. If the response has no "</div>{",
        // start has one element and start[1] throws ArrayIndexOutOfBoundsException outside the
        // try.
        String newString = new StringBuilder("{")
                .append(start[1])
                .toString();
        try {
            JsonObject shows = JsonParser.parseString(newString).getAsJsonObject();
            JsonArray data = shows.getAsJsonArray("BENKKSTUDIO");

            // Entries are appended, and seriesResults is not cleared here. Each successful
            // response therefore adds to what is already in the list.
            for (int i = 0; i < data.size(); i++) {
                JsonObject movie = data.get(i).getAsJsonObject();
                presenter.seriesResults.add(new MovieCard(
                        movie.get("series_id").getAsInt(),
                        movie.get("series_tmdb").getAsString(),
                        movie.get("series_backdrop_path").getAsString(),
                        movie.get("series_first_air_date").getAsString(),
                        movie.get("series_genres").getAsString(),
                        movie.get("series_homepage").getAsString(),
                        movie.get("series_in_production").getAsString(),
                        movie.get("series_languages").getAsString(),
                        movie.get("series_number_of_episodes").getAsString(),
                        movie.get("series_number_of_seasons").getAsString(),
                        movie.get("series_origin_country").getAsString(),
                        movie.get("series_original_language").getAsString(),
                        movie.get("series_original_name").getAsString(),
                        movie.get("series_overview").getAsString(),
                        movie.get("series_poster_path").getAsString(),
                        movie.get("series_status").getAsString(),
                        movie.get("series_type").getAsString(),
                        movie.get("series_vote_average").getAsString(),
                        movie.get("series_vote_count").getAsString(),
                        0));
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }

        // This still runs when parsing fails part way, and shows whatever was added before the
        // failure.
        MovieListAdapter2 adapter = new MovieListAdapter2(
                presenter.activity, presenter.seriesResults, false);

        presenter.binding.recyclerView.setLayoutManager(new LinearLayoutManager(
                presenter.activity, LinearLayoutManager.VERTICAL, false));

        presenter.binding.recyclerView.setAdapter(adapter);

        // A new watcher is added on every response, and earlier ones stay registered on the same
        // search bar.
        presenter.binding.searchInput.addTextChangedListener(new SeriesSearchWatcher(presenter, adapter));

        presenter.setLoading(false);
    }

    @Override
    public void onError(String error) {
    }
}
