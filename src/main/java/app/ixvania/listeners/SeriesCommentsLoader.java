/*
 * Success path: it resets presenter.comments, builds a detail_series request keyed by the static
 * AppState.seriesId and passes the reply to CommentsCallback with the same presenter. Failure
 * path: the error text is shown in a short toast.
 */
package app.ixvania.listeners;

import android.widget.Toast;

import com.pelvovan.movieapplication.ui.ixvania.IxvaNiaPresenter;

import app.ads.AppState;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import app.network.api.ApiRequest;
import app.network.api.callback.ResponseListener;

import java.util.ArrayList;

/**
 * Handles the reply to a sent comment. On success it requests the full series detail again.
 */
public class SeriesCommentsLoader implements ResponseListener {
    public final IxvaNiaPresenter presenter;

    public void onSuccess(String result) {
        // Reload the series details so the new comment shows up
        presenter.comments = new ArrayList<>();
        JsonObject params = new JsonObject();
        params.add("method_name", new JsonPrimitive("detail_series"));
        Integer contentId = AppState.seriesId;
        // A null seriesId is still sent, as an explicit JSON null, so the series_id key is always
        // present in the request.
        JsonElement contentIdValue = contentId == null ? JsonNull.INSTANCE : new JsonPrimitive(contentId);
        params.add("series_id", contentIdValue);
        // The request object is not kept; its reply reaches the presenter only through
        // CommentsCallback.
        new ApiRequest(presenter.activity, "https://catalog-server.example/endpoint", params, new CommentsCallback(presenter), 0, null);
    }

    public void onError(String error) {
        // Shows the error text as given. The comment dialog has already been dismissed by then.
        Toast.makeText(presenter.activity, error, Toast.LENGTH_SHORT).show();
    }

    public SeriesCommentsLoader(IxvaNiaPresenter presenter) {
        this.presenter = presenter;
    }
}
