/*
 * Plays the stream URL held in AppState in an ExoPlayer, optionally resuming a movie from a
 * position saved in HistoryDatabase. The constructor decides the start point: for non-series
 * detail it reads the saved position and, if it is nonzero, shows a resume dialog whose buttons
 * call preparePlayer with true or false; otherwise it calls preparePlayer(false) directly.
 * preparePlayer builds the player, chooses a media source from the URL path, prepares it, seeks
 * when resuming, starts playback and toggles the progress bar while buffering. The player, source
 * and controls are exposed through public fields, and playerControls is static, so it holds the
 * controls of the most recent call.
 */
package com.pelvovan.movieapplication.ui.player;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.pelvovan.movieapplication.R;
import app.ads.AppState;
import app.dialog.ConfirmDialog;
import app.history.HistoryDatabase;
import app.model.MovieItem;
import com.pelvovan.movieapplication.config.AppConfig;
import com.pelvovan.movieapplication.data.base.BasePresenter;
import app.ui.layout.binding.PlayerBinding;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.Locale;

public class PlayerPresenter extends BasePresenter {

    public ExoPlayer player;
    public MediaSource mediaSource;
    public PlayerBinding binding;
    public ConfirmDialog dialog;
    public MovieItem movie;
    public HistoryDatabase historyDatabase;
    public Activity activity;
    public static PlayerControlView playerControls;

    public PlayerPresenter(Activity activity, PlayerBinding binding) {
        this.activity = activity;
        this.binding = binding;

        dialog = new ConfirmDialog(activity);

        // Series detail skips the history lookup, so movie and historyDatabase stay null;
        // preparePlayer must then only run with false, because resuming reads both.
        if (!AppConfig.detailType.equals("DETAIL_SERIES")) {

            movie = AppState.movieDetail.get(0);

            historyDatabase = new HistoryDatabase(activity);

            // A stored position of 0 counts as no history, so playback starts from the beginning
            // without a prompt.
            if (historyDatabase.getMoviePosition(movie.id) != 0) {

                long position = historyDatabase.getMoviePosition(movie.id);
                // Milliseconds are split into clock fields: 3,725,000 ms gives 3725 % 60 = 5
                // seconds, 62 % 60 = 2 minutes and 1 hour, shown as 01:02:05; hours wrap at 24.
                int seconds = (int) (position / 1000) % 60;
                int minutes = (int) ((position / (1000 * 60)) % 60);
                int hours = (int) ((position / (1000 * 60 * 60)) % 24);

                dialog.setMessage("Resume movies on ( "
                        + String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds) + " )");
                // The dialog cannot be dismissed by back or outside taps, so playback only starts
                // once one of the two buttons is pressed.
                dialog.setCancelable(false);

                dialog.setTitle("Resume");

                dialog.setYesButton("Resume", view -> {
                    dialog.dismiss();
                    preparePlayer(true);
                });

                dialog.setNoButton("No, Thanks", view -> {
                    dialog.dismiss();
                    preparePlayer(false);
                });

                dialog.show();
            } else {
                preparePlayer(false);
            }
        } else {
            preparePlayer(false);
        }
    }

    public final void preparePlayer(boolean continueWatching) {

        player = new ExoPlayer.Builder(activity).build();
        binding.playerView.setPlayer(player);
        // The view's built-in controller is turned off and the separate control view from the
        // binding is attached to the same player instead.
        binding.playerView.setUseController(false);
        binding.playerView.requestFocus();

        binding.playerControls.setPlayer(player);

        Uri uri = Uri.parse(AppState.streamUrl);

        // This stays "?" in the user agent if the package lookup fails.
        String versionName = "?";

        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(activity.getPackageName() + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE
                + ") " + "ExoPlayerLib/2.10.6");

        // infer the stream type from the URL path
        int type;
        // Only the path is tested, so a query string such as "?token=x" on "a.M3U8" does not hide
        // the extension; the lowercase copy makes the match case-insensitive.
        String path = uri.getPath();
        if (path != null) {
            String lowerPath = path.toLowerCase(Locale.US);
            if (lowerPath.endsWith(".mpd")) {
                type = C.CONTENT_TYPE_DASH;
            } else if (lowerPath.endsWith(".m3u8")) {
                type = C.CONTENT_TYPE_HLS;
            } else if (lowerPath.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
                type = C.CONTENT_TYPE_SS;
            } else {
                type = C.CONTENT_TYPE_OTHER;
            }
        } else {
            // A URI without a path falls back to the progressive source.
            type = C.CONTENT_TYPE_OTHER;
        }

        switch (type) {
            case C.CONTENT_TYPE_DASH:
                mediaSource = new DashMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
                break;
            case C.CONTENT_TYPE_SS:
                mediaSource = new SsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
                break;
            case C.CONTENT_TYPE_HLS:
                mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
                break;
            case C.CONTENT_TYPE_OTHER:
                // Progressive playback relies on the default extractors to detect the container
                // from the downloaded bytes.
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();


                mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
                break;
            // Unreachable while type is only ever one of the four constants assigned above.
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
        // replace any previous source and prepare the player with the new one
        player.setMediaSource(mediaSource);
        player.prepare();

        // The seek follows prepare and reuses the same saved position that the dialog displayed.
        if (continueWatching) {
            long position = historyDatabase.getMoviePosition(movie.id);
            player.seekTo(player.getCurrentMediaItemIndex(), position);
        }

        player.setPlayWhenReady(true);

        // Each call overwrites the static reference with the controls of the current binding.
        playerControls = binding.playerControls;
        LinearLayout adsContainer = playerControls.findViewById(R.id.ads_view);

        setupAdsView();

        // Shows the progress bar only in the buffering state and hides it for idle, ready and
        // ended.
        Player.Listener listener = new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_BUFFERING) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {

            }
        };
        player.addListener(listener);
    }

    public final void setupAdsView() {
    }
}
