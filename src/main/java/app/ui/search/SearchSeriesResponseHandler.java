package app.ui.search;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvovan.movieapplication.ui.search.SearchPresenter;

import d.j.e.k_2;
import d.j.e.q;
import d.j.e.v;
import app.model.SeriesCard;
import app.media.adapter.SeriesListAdapter;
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
        String[] parts = response.split("</div>\\{", 2);
        // split consumes the matched "{", so it is put back. If the response has no "</div>{",
        // only "{" is left, which fails to parse below like any other malformed reply.
        String json = new StringBuilder("{")
                .append(parts.length > 1 ? parts[1] : "")
                .toString();
        try {
            q root = d.j.b.d.a.v(json).i();
            k_2 data = root.r("BENKKSTUDIO");

            // Entries are appended, and seriesResults is not cleared here. Each successful
            // response therefore adds to what is already in the list.
            for (int i = 0; i < data.size(); i++) {
                q series = data.q(i).i();
                presenter.seriesResults.add(new SeriesCard(
                        series.q("series_id").c(),
                        series.q("series_tmdb").p(),
                        series.q("series_backdrop_path").p(),
                        series.q("series_first_air_date").p(),
                        series.q("series_genres").p(),
                        series.q("series_homepage").p(),
                        series.q("series_in_production").p(),
                        series.q("series_languages").p(),
                        series.q("series_number_of_episodes").p(),
                        series.q("series_number_of_seasons").p(),
                        series.q("series_origin_country").p(),
                        series.q("series_original_language").p(),
                        series.q("series_original_name").p(),
                        series.q("series_overview").p(),
                        series.q("series_poster_path").p(),
                        series.q("series_status").p(),
                        series.q("series_type").p(),
                        series.q("series_vote_average").p(),
                        series.q("series_vote_count").p(),
                        0));
            }
        } catch (v e) {
            e.printStackTrace();
            Toast.makeText(presenter.activity, "An error occurred, please try again later", Toast.LENGTH_SHORT).show();
        }

        // This still runs when parsing fails part way, and shows whatever was added before the
        // failure.
        SeriesListAdapter adapter = new SeriesListAdapter(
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
