/*
 * Shows the download server picker. Each click builds a new full-screen dialog from the stream URL
 * layout, retitles its header, and lists presenter.downloads through DownloadListAdapter. The list
 * is read at click time, so it reflects whatever DownloadListHandler has appended by then.
 */
package app.ui.detail;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.ui.detail.DetailPresenter;

import app.media.adapter.DownloadListAdapter;

public class DownloadServerClickListener implements View.OnClickListener {
    public final DetailPresenter presenter;

    public void onClick(View v) {
        Dialog dialog = new Dialog(presenter.activity, R.style.FullDialog);
        View view = presenter.activity.getLayoutInflater().inflate(R.layout.dialog_stream_url, null);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.header)).setText("Select Download Server");
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // A GridLayoutManager with a span of 1 lays the rows out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(presenter.activity, 1));
        recyclerView.setAdapter(new DownloadListAdapter(presenter.activity, presenter.downloads));
        dialog.show();
    }

    public DownloadServerClickListener(DetailPresenter presenter) {
        this.presenter = presenter;
    }
}
