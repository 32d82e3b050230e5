package app.ui.detail;

import com.google.gson.JsonObject;
import com.pelvovan.movieapplication.ui.detail.DetailPresenter;

import app.ads.AppState;

import java.util.ArrayList;

/**
 * After a comment is sent, requests the movie detail again for the same AppState.movieId.
 */
public class DetailCommentsLoader implements d.e.a.d.a
{
    public final DetailPresenter presenter;

    public DetailCommentsLoader(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void Q(String result) {

    }

    /**
     * The result text is ignored. Any response empties genreItems and triggers the reload.
     */
    @Override
    public void R(String result) {
        // Reloads the movie details so the new comment shows up
        presenter.genreItems = new ArrayList<>();
        JsonObject params = new JsonObject();
        params.addProperty("method_name", "detail_movies");
        params.addProperty("movies_id", AppState.movieId);
        new d.e.a.b(presenter.activity, "https://media-service.example/api", params, new DetailReloadHandler(presenter), 0, null);
    }
}
