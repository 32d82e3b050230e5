// Stand-in for PRDownloader's DownloadRequest (com.mindorks.android:prdownloader, not served here),
// under the package name the app's code uses.
package app.download.request;

import android.os.Handler;
import android.os.Looper;

import app.download.DownloadListener;
import app.download.PauseListener;
import app.download.ProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One download. start() fetches the URL on a background thread into dirPath/fileName (making the
 * folders it needs) and tells the listeners on the main thread.
 */
public class DownloadTask {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final String url;
    public final String dirPath;
    public final String fileName;
    public ProgressListener progressListener;
    public PauseListener pauseListener;
    public DownloadListener downloadListener;

    public DownloadTask(DownloadSpec spec) {
        url = spec.url;
        dirPath = spec.dirPath;
        fileName = spec.fileName;
    }

    /**
     * Returns nothing here, unlike PRDownloader's start, which returns the download id. There is
     * no pause, resume or cancel, so pauseListener is never called.
     */
    public void start(DownloadListener listener) {
        downloadListener = listener;
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() >= 400) throw new Exception("HTTP " + connection.getResponseCode());
                final long total = connection.getContentLengthLong();
                File file = new File(dirPath, fileName);
                file.getParentFile().mkdirs();
                long written = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        written += n;
                        final long done = written;
                        // Posts after every buffer read; the listener is read on the worker
                        // thread, so one set after start() is still picked up.
                        if (progressListener != null) main.post(() -> progressListener.onProgress(done, total));
                    }
                }
                if (downloadListener != null) main.post(() -> downloadListener.onDownloadComplete());
            } catch (final Exception e) {
                if (downloadListener != null) main.post(() -> downloadListener.onError(e));
            }
        });
    }
}
