package app.ads;

import com.pelvovan.movieapplication.app.ads.InterstitialCallback;

/**
 * An InterstitialCallback that declares no methods of its own and relies entirely on the
 * interface.
 */
public final class EmptyInterstitialCallback implements InterstitialCallback {
}
