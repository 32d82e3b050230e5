/*
 * Tests the movie detail screen against the StubServer data. open sets AppState.movieId, builds
 * DetailActivity and polls the presenter's fields until the detail, genres and server lists have
 * arrived. The tests then read text, count section rows, and tap rows on the screen or in the
 * latest dialog. They check the intents that were started, the AppState and AppConfig statics,
 * DownloadManager requests, toasts and the records added to StubServer.db.
 */
package com.pelvovan.movieapplication.ui.detail;

import static com.pelvovan.movieapplication.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.config.AppConfig;
import com.pelvovan.movieapplication.ui.embedplayer.EmbedActivity;
import com.pelvovan.movieapplication.ui.player.PlayerActivity;
import com.pelvovan.movieapplication.ui.registerlogin.LoginRegisterActivity;
import com.pelvovan.movieapplication.ui.vimeo.VimeoActivity;
import com.pelvovan.movieapplication.ui.youtubeplayer.YoutubePlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.AppState;
import app.ads.PreferenceHelper;
import server.StubServer;

/** The movie detail screen against the stand-in server: movie 1 (full) and movie 12 (manual, no lists). */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /**
     * Replaced by each open, so a test that opens a second movie inspects only the new screen.
     */
    DetailActivity activity;
    View root;

    @Before
    public void setUp() {
        startServer();
        AppConfig.adNetwork = "DISABLE";
    }

    /** Opens movie `id` as a movie card does, and waits for its detail and server lists. */
    void open(int id) throws InterruptedException {
        AppState.movieId = id;
        activity = Robolectric.buildActivity(DetailActivity.class).setup().get();
        root = activity.getWindow().getDecorView();
        DetailPresenter p = (DetailPresenter) activity.presenter;
        // This requires at least one stream and one download server, so open would fail after the
        // await timeout for a movie that has neither.
        await(() -> p.genres != null && p.streams != null && p.streams.size() > 0 && p.downloads.size() > 0);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Works on the screen or a dialog's view: row lays out the list, the click's posted work runs
     * on idle, and the result is null when nothing started.
     */
    Intent tap(View in, int listId, int row) {
        row(in.findViewById(listId), row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    void click(int id) {
        root.findViewById(id).performClick();
    }

    @Test
    public void detailFillsHeaderAboutAndSections() throws Exception {
        open(1);
        assertEquals("Iron Meridian", text(root, R.id.detail_title));
        // The budget is shown with a dollar sign and thousands separators.
        assertEquals("$17,000,000", text(root, R.id.about_budget));
        assertEquals(View.GONE, root.findViewById(R.id.progress_bar).getVisibility());
        // Pairs of list id and the row count expected for movie 1.
        int[][] counts = {{R.id.recycler_view_trailer, 2}, {R.id.recycler_view_posters, 2}, {R.id.recycler_view_backdrops, 3},
                {R.id.recycler_view_credits, 2}, {R.id.recycler_view_comment, 2}, {R.id.recycler_view_genre, 2}};
        for (int[] c : counts) assertEquals(c[1], count(root.findViewById(c[0])));
        assertTrue(count(root.findViewById(R.id.recycler_view_related)) > 0);
        View comment = row(root.findViewById(R.id.recycler_view_comment), 0);
        assertEquals("Demo User", text(comment, R.id.comment_profile_name)); // the author, not the avatar URL

        open(12);
        assertEquals("Home Movie Night", text(root, R.id.detail_title));
        // Movie 12 has none of these lists, so their whole sections are hidden.
        for (int id : new int[]{R.id.linear_detail_trailer, R.id.linear_detail_posters, R.id.linear_detail_backdrops, R.id.linear_detail_credits})
            assertEquals(View.GONE, root.findViewById(id).getVisibility());
    }

    @Test
    public void commentTimeInAnotherPatternIsShownAsSent() throws Exception {
        // Replaces the first comment's time with a date-only value, which must be shown as stored.
        StubServer.db.getAsJsonArray("movies").get(0).getAsJsonObject().getAsJsonArray("comments").get(0).getAsJsonObject()
                .addProperty("comment_time", "2024-03-01");
        open(1);
        assertEquals("2024-03-01", text(row(root.findViewById(R.id.recycler_view_comment), 0), R.id.comment_date));
    }

    @Test
    public void recreatedDetailShowsTheMovie() throws Exception {
        AppState.movieId = 1;
        // recreate destroys the activity and builds it again, so the detail must load again in the
        // new instance.
        DetailActivity again = Robolectric.buildActivity(DetailActivity.class).setup().recreate().get();
        await(() -> "Iron Meridian".equals(text(again.getWindow().getDecorView(), R.id.detail_title)));
    }

    @Test
    public void eachServerTypeOpensItsScreen() throws Exception {
        open(1);
        click(R.id.detail_play);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The play dialog's rows in order, each with the screen its server type opens.
        Class<?>[] screens = {EmbedActivity.class, EmbedActivity.class, YoutubePlayerActivity.class, VimeoActivity.class, PlayerActivity.class};
        for (int i = 0; i < screens.length; i++)
            assertEquals(screens[i].getName(), tap(dialog, R.id.recycler_view, i).getComponent().getClassName());
        // These statics hold the last value written: the stream URL comes from the final, player
        // row, the Vimeo id from row 3 and the YouTube id from row 2.
        assertEquals("DETAIL_MOVIE", AppConfig.detailType);
        assertEquals(StubServer.start() + "/media/movie_1.mp4", AppState.streamUrl);
        assertEquals("100000001", AppState.vimeoId);
        assertEquals("t01A0001111", AppState.youtubeId);

        open(12);
        // For movie 12 the server dialog opens from imageView.
        click(R.id.imageView);
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("404 NOT FOUND", text(row(dialog.findViewById(R.id.recycler_view), 0), R.id.text_server));
        // The 404 row starts no screen, so tap returns null.
        assertNull(tap(dialog, R.id.recycler_view, 0));
    }

    @Test
    public void downloadRowEnqueuesTheFile() throws Exception {
        open(1);
        click(R.id.card_download);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Select Download Server", text(dialog, R.id.header));
        // Row 1 is the 1080p download server.
        tap(dialog, R.id.recycler_view, 1);
        DownloadManager dm = activity.getSystemService(DownloadManager.class);
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request request = null;
        // The request id is not known, so ids 0 to 9 are scanned for the first recorded request.
        for (long id = 0; request == null && id < 10; id++) request = shadowOf(dm).getRequest(id);
        assertNotNull(request);
        assertEquals(Uri.parse(StubServer.start() + "/media/download/movie_1_1080p.mp4"), shadowOf(request).getUri());
        assertEquals("Downloading Iron Meridian 1080p.mp4", shadowOf(request).getTitle().toString());
        assertEquals("Download Started", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheBackdropAndText() throws Exception {
        open(1);
        click(R.id.share_facebook);
        assertEquals("com.facebook.katana not installed", ShadowToast.getTextOfLatestToast());
        click(R.id.card_share);
        // The chooser starts only after asynchronous work, so peek, which does not consume, is
        // polled before get.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // A content URI means the backdrop is shared through FileProvider, whose cache startServer
        // clears.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertEquals(activity.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(send.getPackage());
    }

    @Test
    public void commentIsSentAndShownAfterReload() throws Exception {
        // SKIP marks a user who skipped login; startServer nulled the helper, so these preferences
        // belong to this test's application.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().putString("LOGIN_OR_SKIP", "SKIP").commit();
        open(2);
        click(R.id.card_add_comment);
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Logged in as user 2, whose name should appear on the new comment.
        PreferenceHelper.getInstance(activity).preferences.edit().putString("LOGIN_OR_SKIP", "LOGIN").putString("USER_ID", "2").commit();
        click(R.id.card_add_comment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.image_send).performClick();
        // The dialog stays open because empty text is not sent.
        assertTrue(dialog.isShowing()); // empty text sends nothing
        ((TextView) dialog.findViewById(R.id.send_comment_text)).setText("Loved the lighthouse");
        dialog.findViewById(R.id.image_send).performClick();
        assertFalse(dialog.isShowing());
        // Movie 2 starts with one comment; the reload after sending brings it to two, and the new
        // one is row 1.
        await(() -> count(root.findViewById(R.id.recycler_view_comment)) == 2);
        View row = row(root.findViewById(R.id.recycler_view_comment), 1);
        assertEquals("Loved the lighthouse", text(row, R.id.comment_message));
        assertEquals("Anna Berg", text(row, R.id.comment_profile_name));
    }

    @Test
    public void reportIsSent() throws Exception {
        open(3);
        click(R.id.card_report);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Paper Planets", ((TextView) dialog.findViewById(R.id.movies_name)).getText().toString());
        ((TextView) dialog.findViewById(R.id.report_name)).setText("Ola");
        ((TextView) dialog.findViewById(R.id.report_description)).setText("Server 2 is down");
        // The new report is appended, so it will sit at this index.
        int before = StubServer.db.getAsJsonArray("reports").size();
        dialog.findViewById(R.id.button_report).performClick();
        await(() -> !dialog.isShowing());
        assertEquals("Thanks for your report!", ShadowToast.getTextOfLatestToast());
        JsonObject report = StubServer.db.getAsJsonArray("reports").get(before).getAsJsonObject();
        assertEquals("Paper Planets", report.get("report_movie_name").getAsString());
        assertEquals("Movies", report.get("report_type").getAsString());

        // The same dialog flow with the server unreachable.
        AppConfig.serverUrl = "http://127.0.0.1:1"; // nothing listens: the error toast, and the dialog closes
        click(R.id.card_report);
        Dialog failing = ShadowDialog.getLatestDialog();
        failing.findViewById(R.id.button_report).performClick();
        await(() -> !failing.isShowing());
        assertEquals("An error occurred, please try again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trailerImagesRelatedAndBack() throws Exception {
        open(1);
        // Trailer row 1 opens the YouTube player with that trailer's id.
        assertEquals(YoutubePlayerActivity.class.getName(), tap(root, R.id.recycler_view_trailer, 1).getComponent().getClassName());
        assertEquals("t01B0002222", AppState.youtubeId);

        // Tapping backdrop 1 opens the image pager at item 1; next goes to 2, and two prev taps
        // reach 0.
        tap(root, R.id.recycler_view_backdrops, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewPager pager = dialog.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        dialog.findViewById(R.id.button_next).performClick();
        assertEquals(2, pager.getCurrentItem());
        dialog.findViewById(R.id.button_prev).performClick();
        dialog.findViewById(R.id.button_prev).performClick();
        assertEquals(0, pager.getCurrentItem());
        dialog.dismiss();

        // Read before the tap, which is expected to store this id in AppState.movieId.
        int relatedId = ((DetailPresenter) activity.presenter).relatedMovies.get(0).id;
        assertEquals(DetailActivity.class.getName(), tap(root, R.id.recycler_view_related, 0).getComponent().getClassName());
        assertEquals(relatedId, AppState.movieId);
        // The back image finishes the activity.
        click(R.id.imageBack);
        assertTrue(activity.isFinishing());
    }
}
