package com.pelvovan.movieapplication.ui.player;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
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
import app.model.ChannelItem;
import com.pelvovan.movieapplication.config.AppConfig;
import com.pelvovan.movieapplication.data.base.BasePresenter;
import app.ui.layout.binding.PlayerBinding;

import d.j.b.b.d1.l_2;
import d.j.b.b.d1.t;
import d.j.b.b.f1.d_2;
import d.j.b.b.h1.n_2;
import d.j.b.b.h1.p_2;
import d.j.b.b.h1.q;
import d.j.b.b.i1.a0;
import d.j.b.b.j0;
import d.j.b.b.n0;
import d.j.b.b.t0;
import d.j.b.b.u;
import d.j.b.b.w;
import d.j.b.b.w0.k_2;
import d.j.b.b.x;
import d.j.b.b.z;
import d.j.b.b.z0.e_2;

import java.util.Locale;

public class PlayerPresenter extends BasePresenter {

    public t0 player;
    public PlayerBinding viewBinding;
    public ConfirmDialog dialog;
    public ChannelItem movie;
    public HistoryDatabase playbackStore;
    public Activity activity;
    public static PlayerControlView playerView;

    public PlayerPresenter(Activity activity, PlayerBinding binding) {
        this.activity = activity;
        viewBinding = binding;

        dialog = new ConfirmDialog(activity);

        if (!AppConfig.contentType.equals("DETAIL_SERIES")) {

            movie = AppState.historyItems.get(0);

            playbackStore = new HistoryDatabase(activity);

            if (playbackStore.getMoviePosition(movie.id) != 0) {

                long mPosition = playbackStore.getMoviePosition(movie.id);
                int seconds = (int) (mPosition / 1000) % 60;
                int minutes = (int) ((mPosition / (1000 * 60)) % 60);
                int hours = (int) ((mPosition / (1000 * 60 * 60)) % 24);

                dialog.setMessage("Resume movies on ( "
                        + String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds) + " )");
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

        d_2 trackSelector = new d_2();
        u loadControl = new u();

        w renderersFactory = new w(activity);

        Looper looper = Looper.myLooper();
        Looper playbackLooper = looper == null ? Looper.getMainLooper() : looper;

        // shared bandwidth meter, created on first use
        d.j.b.b.h1.f_2 bandwidthMeter;
        synchronized (d.j.b.a.a.b.class) {
            if (d.j.b.a.a.b.a_4 == null) {
                n_2.a meterBuilder = new n_2.a(activity);
                d.j.b.a.a.b.a_4 = new n_2(meterBuilder.a, meterBuilder.b, meterBuilder.c, meterBuilder.d_4, meterBuilder.e);
            }
            bandwidthMeter = d.j.b.a.a.b.a_4;
        }

        player = new t0(activity, renderersFactory, trackSelector, loadControl, null, bandwidthMeter,
                new d.j.b.b.v0.a.a_2(), playbackLooper);
        viewBinding.playerView.setPlayer(player);
        viewBinding.playerView.setUseController(false);
        viewBinding.playerView.requestFocus();

        viewBinding.playerControls.setPlayer(player);

        l_2 mediaSource;

        String url = AppState.baseUrl;

        Uri uri = Uri.parse(url);

        String mAppName = "?";

        try {
            mAppName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        p_2 dataSourceFactory = new p_2(activity.getPackageName() + "/" + mAppName + " (Linux;Android " + Build.VERSION.RELEASE
                + ") " + "ExoPlayerLib/2.10.6");

        // infer the stream type from the URL path
        int type;
        String path = uri.getPath();
        if (path != null) {
            String lowerPath = a0.H(path);
            if (lowerPath.endsWith(".mpd")) {
                type = 0;
            } else if (lowerPath.endsWith(".m3u8")) {
                type = 2;
            } else if (lowerPath.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
                type = 1;
            } else {
                type = 3;
            }
        } else {
            type = 3;
        }

        switch (type) {
            case 0:
                mediaSource = new DashMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);
                break;
            case 1:
                mediaSource = new SsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);
                break;
            case 2:
                mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);
                break;
            case 3:
                e_2 extractorsFactory = new e_2();

                q drmLoadErrorPolicy = new q();

                mediaSource = new d.j.b.b.d1.w(uri, dataSourceFactory,
                        extractorsFactory, drmLoadErrorPolicy, null, 1024 * 1024, null);
                break;
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
        // replace any previous source and prepare the player with the new one
        player.m();
        t previousSource = player.w;
        if (previousSource != null) {
            previousSource.e(player.m);
            player.m.K();
        }
        player.w = mediaSource;
        mediaSource.g(player.d_4, player.m);
        k_2 audioFocusManager = player.n;
        int playbackState;
        if (player.g0()) {
            if (audioFocusManager.d_4 != 0) {
                audioFocusManager.a(true);
            }
            playbackState = 1;
        } else {
            playbackState = -1;
        }
        player.l(player.g0(), playbackState);
        z playerImpl = player.c_3;
        playerImpl.s = null;
        j0 playbackInfo = playerImpl.f(true, true, 2);
        playerImpl.p = true;
        playerImpl.o++;
        playerImpl.f.h.a.obtainMessage(0, 1, 1, mediaSource).sendToTarget();
        playerImpl.n(playbackInfo, false, 4, 1, false);

        if (continueWatching) {
            long position = playbackStore.getMoviePosition(movie.id);
            player.f0(player.v0(), position);
        }

        player.a0(true);

        playerView = viewBinding.playerControls;
        LinearLayout adView = playerView.findViewById(R.id.ads_view);

        setupAdsView();

        n0.a listener = new n0.a() {
            @Override
            public void f(boolean playWhenReady, int playbackState) {
                // 2 is the buffering state
                if (playbackState == 2) {
                    viewBinding.progressBar.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void n(x error) {

            }
        };
        player.m();
        player.c_3.h.addIfAbsent(new d.j.b.b.p_2.a(listener));
    }

    public final void setupAdsView() {
    }
}
