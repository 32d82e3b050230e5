package app.ixvania.listeners;

import android.widget.Toast;

import com.pelvovan.movieapplication.ui.ixvania.IxvaNiaPresenter;

import app.ads.AppState;

import d.j.e.n_2;
import d.j.e.p_2;
import d.j.e.q;
import d.j.e.s;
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
        q params = new q();
        params.a.put("method_name", new s("detail_series"));
        Integer contentId = AppState.seriesId;
        n_2 contentIdValue = contentId == null ? p_2.a : new s(contentId);
        params.a.put("series_id", contentIdValue);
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
