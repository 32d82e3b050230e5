package app.media.adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.pelvovan.movieapplication.R;

import java.io.File;

import app.model.Download;

/**
 * Click handler for one download row. It queues the download's URL (url) with the system
 * DownloadManager and names the file after the download's name plus ".mp4".
 */
public class StreamDownloadListener implements View.OnClickListener {

    public final Download download;
    public final DownloadListAdapter adapter;

    @Override
    public void onClick(View v) {
        Activity activity = adapter.activity;

        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + activity.getString(R.string.download_folder));
        if (!folder.exists()) {
            folder.mkdirs();
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(download.url));
        DownloadManager downloadmanager = (DownloadManager) activity.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);

        // Wi-Fi and mobile data are both allowed. Roaming is excluded on the next line.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle("Downloading " + download.name + ".mp4");
        request.setDescription("Downloading " + download.name + ".mp4");
        request.setVisibleInDownloadsUi(true);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The target is the app-specific external files directory, under the download folder name.
        // For example, name "Episode 1" is saved as "Episode 1.mp4" in that subfolder.
        request.setDestinationInExternalFilesDir(activity, File.separator + activity.getString(R.string.download_folder) + File.separator, download.name + ".mp4");

        downloadmanager.enqueue(request);
        Toast.makeText(activity, "Download Started", Toast.LENGTH_SHORT).show();
    }

    public StreamDownloadListener(DownloadListAdapter adapter, Download download) {
        this.adapter = adapter;
        this.download = download;
    }
}
