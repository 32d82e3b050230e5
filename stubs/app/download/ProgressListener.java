// Stand-in for PRDownloader's OnProgressListener (com.mindorks.android:prdownloader, not served here),
// under the package name the app's code uses.
package app.download;

/** Hears, on the main thread, how many bytes a download has written so far. */
public interface ProgressListener {
    /**
     * Gets two byte counts here, unlike PRDownloader, which passes one Progress object.
     */
    default void onProgress(long bytesWritten, long totalBytes) {
    }
}
