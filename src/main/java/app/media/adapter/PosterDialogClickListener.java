/*
 * Opens a full-screen dialog that pages through the adapter's images, starting at the tapped
 * position. The dialog layout follows adapter.mode, a ViewPager shows the images through
 * ImagePagerAdapter, and the prev and next buttons move the pager one page at a time. The download
 * button builds a DownloadSpec for the original-size image on the current page. The file goes to
 * the public Downloads directory, named from the movie name and the image path, and a DownloadTask
 * is then started for it.
 */
package app.media.adapter;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.pelvovan.movieapplication.R;

import app.download.DownloadListener;
import app.download.PauseListener;
import app.download.ProgressListener;
import app.download.request.DownloadSpec;
import app.download.request.DownloadTask;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PosterDialogClickListener implements View.OnClickListener {
    public final PosterAdapter adapter;
    public final int position;

    public PosterDialogClickListener(PosterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The dialog and its view are built anew on every tap, and nothing is kept on the listener
        // between taps.
        final Dialog dialog = new Dialog(adapter.activity, R.style.FullDialog);
        final View dialogView;

        if (adapter.mode == 0) {
            dialogView = adapter.activity.getLayoutInflater().inflate(R.layout.dialog_detail_posters, null);
        } else {
            dialogView = adapter.activity.getLayoutInflater().inflate(R.layout.dialog_detail_backdrops, null);
        }

        dialog.setContentView(dialogView);

        final ViewPager pager = dialogView.findViewById(R.id.view_pager);

        final CircularProgressIndicator progressBar = dialogView.findViewById(R.id.circular_progress);
        // The qualified adapter.new form is required because DownloadProgressFormatter is an inner
        // class tied to a PosterAdapter instance.
        progressBar.setProgressTextAdapter(adapter.new DownloadProgressFormatter());


        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(adapter.activity, adapter.images);
        pager.setAdapter(imagePagerAdapter);
        // Called after setAdapter so the pager has pages to select; the position was captured when
        // the row was bound.
        pager.setCurrentItem(position);


        dialogView.findViewById(R.id.button_next).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pager.setCurrentItem((pager.getCurrentItem() != adapter.images.size()) ?
                                pager.getCurrentItem() + 1 : adapter.images.size());
                    }
                }
        );

        dialogView.findViewById(R.id.button_prev).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stops at the first page: from index 0 the pager stays at 0.
                        pager.setCurrentItem((pager.getCurrentItem() != 0) ? pager.getCurrentItem() - 1 : 0);
                    }
                }
        );

        dialogView.findViewById(R.id.button_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The current page is read when the button is tapped, so the download follows
                // whichever page the user has swiped to.
                String url = "https://image.tmdb.org/t/p/original" + adapter.images.get(pager.getCurrentItem()).path;
                String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                // The image path is appended directly to the movie name, so any separator between
                // them comes only from the path itself.
                String fileName = adapter.movieName + adapter.images.get(pager.getCurrentItem()).path;

                DownloadSpec request = new DownloadSpec(url, dirPath, fileName);
                DownloadTask task = new DownloadTask(request);
                task.progressListener = new ProgressListener() {

                };
                task.pauseListener = new PauseListener() {

                };
                task.downloadListener = new DownloadListener() {

                };

                // register and queue the task
                task.start(task.downloadListener);

            }
        });


        // Shown only after the pager adapter and all button listeners have been attached.
        dialog.show();

    }
}
