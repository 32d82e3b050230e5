/*
 * Fills the presenter's download list from a response whose top-level array holds one object per
 * download server, each with a name and a URL. An empty array adds one placeholder entry instead,
 * so a successful parse never leaves the list empty. Nothing is shown here;
 * DownloadServerClickListener reads presenter.downloads when it builds its dialog.
 */
package app.ui.detail;

import com.pelvovan.movieapplication.ui.detail.DetailPresenter;

import app.model.Download;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import app.network.api.callback.ResponseListener;

public class DownloadListHandler implements ResponseListener {
    public final DetailPresenter presenter;

    public void onSuccess(String result) {
        try {
            JsonArray downloadArray = JsonParser.parseString(result).getAsJsonObject().getAsJsonArray("BENKKSTUDIO");

            // The size check picks between the real entries and the single placeholder, and the
            // loop itself would add nothing for an empty array.
            if (downloadArray.size() != 0) {
                for (int i = 0; i < downloadArray.size(); i++) {
                    JsonObject downloadObject = downloadArray.get(i).getAsJsonObject();
                    String downloadName = downloadObject.get("download_name").getAsString();
                    String downloadUrl = downloadObject.get("download_url").getAsString();

                    presenter.downloads.add(new Download(downloadName, downloadUrl));
                }
            } else {
                // The placeholder carries the 404 text as its name and an empty string as its URL.
                presenter.downloads.add(new Download("404 NOT FOUND", ""));
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {

    }

    public DownloadListHandler(DetailPresenter presenter) {
        this.presenter = presenter;
    }
}
