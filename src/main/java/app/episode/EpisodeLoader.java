package app.episode;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelvovan.movieapplication.config.AppConfig;
import app.network.api.callback.ResponseListener;
import app.media.adapter.EpisodeAdapter;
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

    @Override
    public void onError(String error)
    {
    }

    @Override
    public void onSuccess(String response)
    {
        try {
            // Items parsed before a parse exception stay in presenter.episodes.
            k_2 episodeArray = d.j.b.d.a.v(response).i().r("BENKKSTUDIO");
            for (int i = 0; i < episodeArray.size(); i++) {
                q episodeObject = episodeArray.q(i).i();
                presenter.episodes.add(new Episode(
                        episodeObject.q("episode_id").c(),
                        episodeObject.q("episode_tmdb").p(),
                        episodeObject.q("episode_sesion").p(),
                        episodeObject.q("episode_title").p(),
                        episodeObject.q("episode_still_path").p(),
                        episodeObject.q("episode_stream").p(),
                        episodeObject.q("episode_vote_average").p(),
                        episodeObject.q("episode_vote_count").p(),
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
                         .setAdapter(new EpisodeAdapter(presenter.activity, presenter.episodes));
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
