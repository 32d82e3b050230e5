package app.ui.detail;

import com.google.gson.JsonObject;
import com.pelvovan.movieapplication.ui.detail.DetailPresenter;

import app.ads.AppState;
import app.network.api.ApiRequest;
import app.network.api.callback.ResponseListener;

import java.util.ArrayList;

/**
 * After a comment is sent, requests the movie detail again for the same AppState.movieId.
 */
public class DetailCommentsLoader implements ResponseListener
{
    public final DetailPresenter presenter;

    public DetailCommentsLoader(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String result) {

    }

    /**
     * The result text is ignored. Any response empties comments and triggers the reload.
     */
    @Override
    public void onSuccess(String result) {
        // Reloads the movie details so the new comment shows up
        presenter.comments = new ArrayList<>();
        JsonObject params = new JsonObject();
        params.addProperty("method_name", "detail_movies");
        params.addProperty("movies_id", AppState.movieId);
        new ApiRequest(presenter.activity, "https://media-service.example/api", params, new CommentListHandler(presenter), 0, null);
    }
}
