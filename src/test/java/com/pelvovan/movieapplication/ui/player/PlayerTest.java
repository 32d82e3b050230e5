/*
 * Robolectric tests for PlayerActivity with its PlayerPresenter, and for EmbedActivity,
 * YoutubePlayerActivity and VimeoActivity. play() sets the statics AppConfig.detailType and
 * AppState.streamUrl and then builds the activity, and leave() presses back and drives the
 * lifecycle to destroy. After leave(), the position is expected in HistoryDatabase. setUp puts one
 * MovieItem with id 7 into AppState.movieDetail, and tbl_history rows are read and written by that
 * movies_id. The tests check which media source a URL selects, when the resume prompt appears, and
 * which detail types save their position.
 */
package com.pelvovan.movieapplication.ui.player;

import static com.pelvovan.movieapplication.TestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.config.AppConfig;
import com.pelvovan.movieapplication.ui.embedplayer.EmbedActivity;
import com.pelvovan.movieapplication.ui.vimeo.VimeoActivity;
import com.pelvovan.movieapplication.ui.youtubeplayer.YoutubePlayerActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import app.ads.AppState;
import app.history.HistoryDatabase;
import app.model.MovieItem;

/** The stream player (source by URL, resume prompt, watch history) and the embed, YouTube and Vimeo screens. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * The server URL as startServer left it; media and embed paths are appended to it.
     */
    String base;

    @Before
    public void setUp() {
        startServer();
        base = AppConfig.serverUrl;
        // The single item's id 7 is the key the history rows use, as in "movies_id = 7" and
        // getMoviePosition(7).
        AppState.movieDetail = new ArrayList<>(Collections.singletonList(new MovieItem(7, 1, "", "", "", "", "", "", "", "",
                "Quiet Orbit", "", "", "", "", "", "", "", "", "", 0)));
    }

    /**
     * The statics must be set before buildActivity, because the activity is created and reads them
     * inside setup().
     */
    static ActivityController<PlayerActivity> play(String type, String url) {
        AppConfig.detailType = type;
        AppState.streamUrl = url;
        return Robolectric.buildActivity(PlayerActivity.class).setup();
    }

    static PlayerPresenter presenter(ActivityController<PlayerActivity> c) {
        return (PlayerPresenter) c.get().presenter;
    }

    /**
     * Back must finish the screen; the full pause, stop and destroy sequence then ends this player
     * before the next play() builds another.
     */
    static void leave(ActivityController<PlayerActivity> c) {
        c.get().onBackPressed();
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
    }

    @Test
    public void mediaSourceFollowsTheUrl() {
        // Paired by index with types: .mpd selects DASH, .m3u8 HLS, .ism/Manifest SmoothStreaming,
        // and anything else a progressive source; each URL is also the assertion message.
        String[] urls = {"/media/a.mpd", "/media/live/b.m3u8", "/media/c.ism/Manifest", "/media/d.mp4"};
        Class<?>[] types = {DashMediaSource.class, HlsMediaSource.class, SsMediaSource.class, ProgressiveMediaSource.class};
        for (int i = 0; i < urls.length; i++) {
            ActivityController<PlayerActivity> c = play("DETAIL_SERIES", base + urls[i]);
            assertEquals(urls[i], types[i], presenter(c).mediaSource.getClass());
            leave(c);
        }
    }

    @Test
    public void resumeIsOfferedOnlyForASavedPosition() {
        ActivityController<PlayerActivity> c = play("DETAIL_MOVIE", base + "/media/d.mp4");
        // With no saved position nothing is asked, and the player is created at once.
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(presenter(c).player);
        leave(c);

        // This updates the row that the first run left for id 7; without that row the update would
        // change nothing.
        ContentValues row = new ContentValues();
        row.put("movies_position", "3725000");
        new HistoryDatabase(c.get()).getWritableDatabase().update("tbl_history", row, "movies_id = 7", null);
        c = play("DETAIL_MOVIE", base + "/media/d.mp4");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // 3725000 ms is 3725 s, that is 1 h, 2 min and 5 s, shown as 01:02:05.
        assertEquals("Resume movies on ( 01:02:05 )", ((TextView) d.findViewById(R.id.dialog_message)).getText().toString());
        // The player is created only after the answer; "yes" starts it at the saved position.
        assertNull(presenter(c).player);
        d.findViewById(R.id.button_yes).performClick();
        assertEquals(3725000, presenter(c).player.getCurrentPosition());
        leave(c);
    }

    @Test
    public void leavingSavesTheMoviePositionButNotLiveTv() {
        ActivityController<PlayerActivity> c = play("DETAIL_MOVIE", base + "/media/d.mp4");
        // The position at leave time is saved along with the movie's title from
        // AppState.movieDetail.
        presenter(c).player.seekTo(42000);
        leave(c);
        HistoryDatabase db = new HistoryDatabase(c.get());
        assertEquals(42000, db.getMoviePosition(7));
        assertEquals("Quiet Orbit", db.getAllHistory().get(0).originalTitle);

        // Id 8 with the series type and a live HLS URL is played and left, but no second history
        // row appears.
        AppState.movieDetail.set(0, new MovieItem(8, 1, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 0));
        c = play("DETAIL_SERIES", base + "/media/live/b.m3u8");
        presenter(c).player.seekTo(5000);
        leave(c);
        assertEquals(1, db.getAllHistory().size());
    }

    @Test
    public void embedLoadsDriveLinksThroughThePlayerPage() {
        // Drive file links are wrapped in the embed player URL; the other URL is loaded unchanged.
        AppState.streamUrl = "https://drive.google.com/file/d/abc/view";
        WebView web = Robolectric.buildActivity(EmbedActivity.class).setup().get().findViewById(R.id.web_view);
        assertEquals("https://gdriveplayer.me/embed2.php?link=https://drive.google.com/file/d/abc/view", shadowOf(web).getLastLoadedUrl());
        AppState.streamUrl = base + "/embed/7";
        web = Robolectric.buildActivity(EmbedActivity.class).setup().get().findViewById(R.id.web_view);
        assertEquals(base + "/embed/7", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null if there
     * is none.
     */
    static WebView webViewIn(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webViewIn(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void youTubeAndVimeoScreensLoadTheirId() {
        AppState.youtubeId = "kT3aXq9Lm2w";
        YoutubePlayerActivity y = Robolectric.buildActivity(YoutubePlayerActivity.class).setup().get();
        y.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = webViewIn(y.binding.youtubePlayer);
        // Robolectric's WebView runs no script, so the bridge callbacks the page would send are
        // sent by hand; only then is the video id loaded.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("kT3aXq9Lm2w"));

        AppState.vimeoId = "76979871";
        VimeoActivity v = Robolectric.buildActivity(VimeoActivity.class).setup().get();
        // The Vimeo screen loads a URL containing /video/ followed by AppState.vimeoId.
        assertTrue(shadowOf(v.binding.vimeoPlayer).getLastLoadedUrl().contains("/video/76979871"));
    }
}
