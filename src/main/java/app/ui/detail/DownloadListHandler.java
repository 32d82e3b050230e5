package app.ui.detail;

import com.pelvovan.movieapplication.ui.detail.DetailPresenter;

import app.model.Download;
import d.j.b.d.a;
import d.j.e.k_2;
import d.j.e.q;
import d.j.e.v;
import app.network.api.callback.ResponseListener;

/**
 * Appends to presenter.downloads, the list shown by DownloadServerClickListener. An empty array
 * yields one "404 NOT FOUND" entry with an empty URL.
 */
public class DownloadListHandler implements ResponseListener {
    public final DetailPresenter presenter;

    public void onSuccess(String result) {
        try {
            k_2 downloadArray = a.v(result).i().r("BENKKSTUDIO");

            if (downloadArray.size() != 0) {
                for (int i = 0; i < downloadArray.size(); i++) {
                    q downloadObject = downloadArray.q(i).i();
                    String download_name = downloadObject.q("download_name").p();
                    String download_url = downloadObject.q("download_url").p();

                    presenter.downloads.add(new Download(download_name, download_url));
                }
            } else {
                presenter.downloads.add(new Download("404 NOT FOUND", ""));
            }
        } catch (v e) {
            // Entries added before the parse error stay in the list.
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
