// Stand-in for PRDownloader's OnPauseListener (com.mindorks.android:prdownloader, not served here),
// under the package name the app's code uses. This stand-in has no pause, so it is never called.
package app.download;

/**
 * Declares no onPause, unlike PRDownloader's OnPauseListener.
 */
public interface PauseListener {
}
