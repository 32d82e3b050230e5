/*
 * Resets the app's shared static state before each test and gives helpers that drive Robolectric's
 * paused main looper and lay out lists for inspection. startServer must run first in every
 * @Before, since later steps and the tests themselves edit the statics and StubServer data it
 * resets. await alternates running posted main-looper work with short real sleeps, so replies from
 * server threads can post back. count, row and rebound read a RecyclerView's adapter and force a
 * full layout, so any row's bound view can be checked.
 */
package com.pelvovan.movieapplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovan.movieapplication.config.AppConfig;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.ads.AdState;
import app.ads.NativeAdManager;
import app.ads.PreferenceHelper;
import server.StubServer;

/** Runs the main looper while the stand-in server answers on its own threads. */
public class TestSupport {

    /**
     * Points the app at the stand-in server with its data file freshly loaded. Robolectric keeps one
     * sandbox (and so these statics) for all test classes, so every test starts from here.
     */
    public static void startServer() {
        AppConfig.serverUrl = StubServer.start();
        // Tests add series, seasons and reports to StubServer.db, so the data must be reloaded
        // here, after start and before the test body edits it.
        StubServer.reset();
        PreferenceHelper.instance = null; // it would keep an earlier test's application and preferences
        // The ad tests always set both flags together; clearing both keeps a true left by one of
        // them from adding ad rows in the next test.
        AdState.nativeAdLoaded = NativeAdManager.adReady = false; // no ad has loaded
        // nativeAds is static and the ad tests add to it, so it would otherwise grow across tests.
        NativeAdManager.nativeAds.clear();
        // Registers Picasso's content provider, which gives Picasso the application context it
        // needs before any image load.
        Robolectric.setupContentProvider(PicassoProvider.class);
        try { // FileProvider keeps the share folder of the first test that shared, but each test has its own
            // sCache is FileProvider's private static map of path strategies; clearing it makes
            // the next share build its roots from the current test's files folder. A reflection
            // failure is rethrown so that setUp fails rather than continuing with stale roots.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }

    /** Runs the main looper until the condition holds (at most about 30 s), then asserts it. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Each round advances the looper clock by 100 ms and sleeps 20 ms of real time: 250 rounds
        // give 25 s of looper time plus 5 s of sleep, the 30 s in the comment above.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition that never held fails here instead of
        // passing silently.
        assertTrue(done.getAsBoolean());
    }

    /**
     * The adapter stays null until the first reply sets it, so this returns 0 and await conditions
     * can be polled from the start.
     */
    public static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Lays the list out at full height, so that every row is bound, and returns row i's view. */
    public static View row(RecyclerView rv, int i) {
        // Width is fixed at 1080 and height left UNSPECIFIED, so the list measures itself tall
        // enough for every row; the layout then uses that height, so
        // findViewHolderForAdapterPosition finds any index, not just those on screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Binds every row again on the holders the list recycles (as scrolling back to them does) and returns row i's view. */
    public static View rebound(RecyclerView rv, int i) {
        // Marks every bound holder invalid, so the layout in row binds them again and the bind
        // reads whatever static state the test has just changed.
        rv.getAdapter().notifyDataSetChanged();
        return row(rv, i);
    }
}
