// Stand-in for PRDownloader's DownloadRequestBuilder (com.mindorks.android:prdownloader, not served
// here), under the package name the app's code uses.
package app.download.request;

/** What to download: the URL, and the folder and file name to save it as. */
public class DownloadSpec {
    public final String url;
    public final String dirPath;
    public final String fileName;

    /**
     * This stub has no setters or build(); DownloadTask takes the spec directly.
     */
    public DownloadSpec(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
