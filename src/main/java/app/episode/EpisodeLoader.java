/*
 * Turns a JSON response into Episode objects and builds the episode screen around them. onSuccess
 * appends every entry of the "BENKKSTUDIO" array to presenter.episodes. It then lays a
 * three-column grid and an EpisodeAdapter over that list, sets the toolbar title from
 * AppConfig.seriesTitle, wires the back button and hides loading. The presenter must already hold
 * its binding and activity.
 */
package app.episode;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelvovan.movieapplication.config.AppConfig;
import app.network.api.callback.ResponseListener;
import app.media.adapter.EpisodeAdapter;
import app.model.Episode;
import com.pelvovan.movieapplication.ui.episode.EpisodePresenter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class EpisodeLoader implements ResponseListener
{
    public final EpisodePresenter presenter;

    /**
     * A failed request changes nothing: the list, the views and the loading state stay as they
     * were.
     */
    @Override
    public void onError(String error)
    {
    }

    @Override
    public void onSuccess(String response)
    {
        try {
            // Items parsed before a parse exception stay in presenter.episodes.
            JsonArray episodeArray = JsonParser.parseString(response).getAsJsonObject().getAsJsonArray("BENKKSTUDIO");
            // Entries are appended rather than replacing the list, so with 4 episodes already in
            // presenter.episodes and 6 in the response, the adapter sees 10.
            for (int i = 0; i < episodeArray.size(); i++) {
                JsonObject episodeObject = episodeArray.get(i).getAsJsonObject();
                presenter.episodes.add(new Episode(
                        episodeObject.get("episode_id").getAsInt(),
                        episodeObject.get("episode_tmdb").getAsString(),
                        episodeObject.get("episode_sesion").getAsString(),
                        episodeObject.get("episode_title").getAsString(),
                        episodeObject.get("episode_still_path").getAsString(),
                        episodeObject.get("episode_stream").getAsString(),
                        episodeObject.get("episode_vote_average").getAsString(),
                        episodeObject.get("episode_vote_count").getAsString(),
                        0));
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        // This setup also runs after a parse exception, so the screen is built over whatever
        // entries made it into the list, possibly none.
        presenter.binding.recyclerView
                         .setLayoutManager(new GridLayoutManager(presenter.activity, 3));
        presenter.binding.recyclerView
                         .setAdapter(new EpisodeAdapter(presenter.activity, presenter.episodes));
        presenter.binding.toolbar.title
                         .setText(AppConfig.seriesTitle);
        presenter.binding.toolbar.backButton
                         .setOnClickListener(new BackButtonListener(presenter));
        presenter.showLoading(false);
    }

    public EpisodeLoader(EpisodePresenter presenter)
    {
        this.presenter = presenter;
    }
}
