/*
 * Tests the series path screen by screen. IxvaNiaActivity loads the series named by
 * AppState.seriesId and records its tmdb id, which SeasonActivity reads. A season tap sets
 * AppConfig.season and seriesTmdb for EpisodeActivity, and an episode tap opens a dialog of
 * servers whose rows set the stream statics and start the player. Started activities are only
 * recorded, so each test sets the statics a screen needs and builds that screen itself with open.
 */
package com.pelvovan.movieapplication.ui.ixvania;

import static com.pelvovan.movieapplication.TestSupport.await;
import static com.pelvovan.movieapplication.TestSupport.count;
import static com.pelvovan.movieapplication.TestSupport.rebound;
import static com.pelvovan.movieapplication.TestSupport.row;
import static com.pelvovan.movieapplication.TestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.gson.JsonArray;
import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.config.AppConfig;
import com.pelvovan.movieapplication.ui.episode.EpisodeActivity;
import com.pelvovan.movieapplication.ui.player.PlayerActivity;
import com.pelvovan.movieapplication.ui.season.SeasonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdState;
import app.ads.AppState;
import app.ads.NativeAdManager;
import server.StubServer;

/** Series detail, its seasons, a season's episodes and an episode's servers, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SeriesFlowTest {

    @Before
    public void setUp() {
        startServer();
        AppConfig.adNetwork = "DISABLE";
    }

    /**
     * setup drives the activity through create, start and resume, so its load begins before this
     * returns.
     */
    static <A extends Activity> A open(Class<A> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    @Test
    public void seriesDetailFillsItsFields() throws Exception {
        AppState.seriesId = 1;
        IxvaNiaActivity a = open(IxvaNiaActivity.class);
        // A non-empty title signals that the detail reply has been applied.
        await(() -> a.binding.detailTitle.getText().length() > 0);
        assertEquals("Harbor Lights", a.binding.detailTitle.getText().toString());
        assertEquals("Harbor Lights: Drama, Crime series.", a.binding.detailDescription.getText().toString());
        assertEquals("8.1", a.binding.layoutDetailAbout.voteAverageText.getText().toString());
        assertEquals(2, count(a.binding.recyclerViewRelated));           // the two other series
        assertEquals(2, count(a.binding.recyclerViewGenre));           // genre chips Drama, Crime
        // Loading the series stores its tmdb id, which the seasons screen reads.
        assertEquals("700101", AppState.seriesTmdbId);
        assertEquals(View.GONE, a.binding.progressBar.getVisibility());
        a.binding.detailPlay.performClick();
        assertEquals(SeasonActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheImageAsContent() throws Exception {
        AppState.seriesId = 1;
        IxvaNiaActivity a = open(IxvaNiaActivity.class);
        await(() -> a.binding.detailTitle.getText().length() > 0);
        a.binding.cardShare.performClick();
        // Polled with peek, which does not consume, because the share starts after asynchronous
        // work.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void seasonsListTheSeriesSeasonsAndOpenEpisodes() throws Exception {
        AppState.seriesTmdbId = "700101";
        AppConfig.seriesTitle = "Harbor Lights";
        SeasonActivity a = open(SeasonActivity.class);
        await(() -> count(a.binding.recyclerView) > 0);
        assertEquals(2, count(a.binding.recyclerView));     // season 0 (specials) is skipped
        assertEquals("Harbor Lights", a.binding.toolbar.title.getText().toString());
        // Row 1 is season 2, because season 0 is skipped and row 0 holds season 1.
        row(a.binding.recyclerView, 1).performClick();
        assertEquals("2", AppConfig.season);
        assertEquals("700101", AppConfig.seriesTmdb);
        assertEquals(EpisodeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void seasonAdRowHidesWithoutAnAdAndShowsOnceOneHasLoaded() throws Exception {
        JsonArray seasons = StubServer.db.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("seasons");
        // With 4 copies of season 1, the series has 7 seasons; season 0 is skipped, so 6 rows
        // show, and with the ad row that makes 7 items.
        for (int i = 0; i < 4; i++) seasons.add(seasons.get(1).deepCopy()); // six seasons: an ad row before the fifth
        AdState.nativeAd = new NativeAd(RuntimeEnvironment.getApplication(), "");
        NativeAdManager.nativeAds.add(new UnifiedNativeAd() {});
        AppState.seriesTmdbId = "700101";
        for (String network : new String[]{"FACEBOOK", "ADMOB"}) {
            AppConfig.adNetwork = network;
            // Set before the screen opens, so the adapter adds the ad row at index 4.
            AdState.nativeAdLoaded = NativeAdManager.adReady = true;
            RecyclerView rv = open(SeasonActivity.class).binding.recyclerView;
            await(() -> count(rv) == 7);
            assertEquals(1, rv.getAdapter().getItemViewType(4));
            AdState.nativeAdLoaded = NativeAdManager.adReady = false;
            assertEquals(View.GONE, rebound(rv, 4).getVisibility());
            AdState.nativeAdLoaded = NativeAdManager.adReady = true;
            // The message names the network if this case fails.
            assertEquals(network, View.VISIBLE, rebound(rv, 4).getVisibility());
        }
    }

    /**
     * Sets the statics EpisodeActivity reads, then waits for the first episodes to arrive.
     */
    static EpisodeActivity openSeasonOne() throws Exception {
        AppConfig.season = "1";
        AppConfig.seriesTmdb = "700101";
        EpisodeActivity a = open(EpisodeActivity.class);
        await(() -> count(a.binding.recyclerView) > 0);
        return a;
    }

    @Test
    public void episodesOfASeasonFillTheGrid() throws Exception {
        EpisodeActivity a = openSeasonOne();
        assertEquals(3, count(a.binding.recyclerView));
        TextView title = row(a.binding.recyclerView, 0).findViewById(R.id.item_movie_title);
        assertEquals("Pilot", title.getText().toString());
    }

    @Test
    public void anEpisodeShowsItsServersAndPlaysOne() throws Exception {
        EpisodeActivity a = openSeasonOne();
        // The server dialog appears only after the episode's servers arrive, so the test waits for
        // it.
        row(a.binding.recyclerView, 0).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView servers = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        assertEquals(2, count(servers));      // "Pilot" has two servers
        row(servers, 0).performClick();
        assertEquals("DETAIL_SERIES", AppConfig.detailType);
        // Only the path is checked, since the host comes from the server's base URL.
        assertTrue(AppState.streamUrl.endsWith("/media/series_1/s01e01.mp4"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void seriesCommentIsSentAndShown() throws Exception {
        AppState.seriesId = 3;
        IxvaNiaActivity a = open(IxvaNiaActivity.class);
        await(() -> a.binding.detailTitle.getText().length() > 0);
        // The new comment is appended, so it lands at this index.
        int before = count(a.binding.recyclerViewComment);
        a.binding.cardAddComment.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.send_comment_text)).setText("Great show");
        d.findViewById(R.id.image_send).performClick();
        await(() -> count(a.binding.recyclerViewComment) == before + 1);
        IxvaNiaPresenter p = (IxvaNiaPresenter) a.presenter;
        assertEquals("Great show", p.comments.get(before).message);
    }

}
