// Stand-in for PRDownloader's OnDownloadListener (com.mindorks.android:prdownloader, not served here),
// under the package name the app's code uses.
package app.download;

/** Hears, on the main thread, how a download ended. */
public interface DownloadListener {
    default void onDownloadComplete() {
    }

    /**
     * These methods default to doing nothing here, and onError takes an Exception, unlike
     * PRDownloader's Error.
     */
    default void onError(Exception error) {
    }
}
