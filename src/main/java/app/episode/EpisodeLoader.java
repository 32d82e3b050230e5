package app.episode;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelvovan.movieapplication.config.AppConfig;
import app.network.api.callback.ResponseListener;
import app.media.adapter.MovieAdapter;
import app.model.Episode;
import com.pelvovan.movieapplication.ui.episode.EpisodePresenter;

import d.j.e.k_2;
import d.j.e.q;
import d.j.e.v;

/**
 * Fills presenter.episodes from the "BENKKSTUDIO" array in the response, then shows them in a
 * three-column grid.
 */
public class EpisodeLoader implements ResponseListener
{
    public final EpisodePresenter presenter;

    @Override // d.e.a.d.a
    public void onError(String str)
    {
    }

    @Override // d.e.a.d.a
    public void onSuccess(String str)
    {
        try {
            // Items parsed before a v exception stay in presenter.episodes.
            k_2 seriesArray = d.j.b.d.a.v(str).i().r("BENKKSTUDIO");
            for (int p = 0; p < seriesArray.size(); p++) {
                q seriesObject = seriesArray.q(p).i();
                presenter.episodes.add(new Episode(
                        seriesObject.q("episode_id").c(),
                        seriesObject.q("episode_tmdb").p(),
                        seriesObject.q("episode_sesion").p(),
                        seriesObject.q("episode_title").p(),
                        seriesObject.q("episode_still_path").p(),
                        seriesObject.q("episode_stream").p(),
                        seriesObject.q("episode_vote_average").p(),
                        seriesObject.q("episode_vote_count").p(),
                        0));
            }
        } catch (v e) {
            e.printStackTrace();
        }
        // This runs after the try block, so the grid, toolbar and back button are set up even when
        // parsing stopped early.
        presenter.binding.recyclerView
                         .setLayoutManager(new GridLayoutManager(presenter.activity, 3));
        presenter.binding.recyclerView
                         .setAdapter(new MovieAdapter(presenter.activity, presenter.episodes));
        presenter.binding.toolbar.title
                         .setText(AppConfig.title);
        presenter.binding.toolbar.backButton
                         .setOnClickListener(new BackButtonListener(presenter));
        // Loading is cleared only after the adapter is attached.
        presenter.showLoading(false);
    }

    public EpisodeLoader(EpisodePresenter presenter)
    {
        this.presenter = presenter;
    }
}
