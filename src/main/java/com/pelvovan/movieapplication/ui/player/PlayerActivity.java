/*
 * Runs a full-screen video player screen whose ExoPlayer is owned by PlayerPresenter. onStarting
 * inflates the layout and checks for three views, and setupLayout turns on keep-screen-on and
 * fullscreen. Pause and resume only toggle playWhenReady. cleanUp saves the playback position to
 * tbl_history unless AppConfig.detailType is "DETAIL_SERIES", then releases the player and clears
 * the static PlayerPresenter.playerControls if it still points at this screen's controls.
 */
package com.pelvovan.movieapplication.ui.player;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.data.base.BasePresenter;
import com.pelvovan.movieapplication.data.widgets.CustomPlayerView;

import com.pelvovan.movieapplication.config.AppConfig;
import ui.base.BaseActivity;
import app.model.MovieItem;
import app.ui.layout.binding.PlayerBinding;

public class PlayerActivity extends BaseActivity {

    public PlayerBinding binding;

    @Override
    public void onStarting() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_player, null, false);
        // missingId moves forward with each lookup, so the exception names the first view that is
        // absent. For example, if controls is found but player_view is not, it reports
        // player_view.
        int missingId = R.id.controls;

        PlayerControlView playerControlView = rootView.findViewById(R.id.controls);
        if (playerControlView != null) {

            missingId = R.id.player_view;
            CustomPlayerView playerView = rootView.findViewById(R.id.player_view);
            if (playerView != null) {

                missingId = R.id.progress_bar;
                ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
                if (progressBar != null) {

                    RelativeLayout root = (RelativeLayout) rootView;
                    this.binding = new PlayerBinding(root, playerControlView, playerView, progressBar);
                    setContentView(root);

                    // Returning here on success skips the throw below.
                    return;
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public void cleanUp() {
        // This cast relies on createPresenter returning a PlayerPresenter.
        PlayerPresenter playerPresenter = ((PlayerPresenter) this.presenter);

        if (playerPresenter.player != null) {

            // For "DETAIL_SERIES" no history is written, and only the player release below runs.
            if (!AppConfig.detailType.equals("DETAIL_SERIES")) {

                // Saves the current playback position in the watch history
                SQLiteOpenHelper historyDatabase = playerPresenter.historyDatabase;

                MovieItem movie = playerPresenter.movie;

                // ExoPlayer reports this position in milliseconds, and it is stored as
                // movies_position.
                long currentPosition = playerPresenter.player.getCurrentPosition();

                SQLiteDatabase db = historyDatabase.getWritableDatabase();

                ContentValues values = new ContentValues();

                values.put("movies_id", movie.id);
                values.put("movies_cid", movie.cid);
                values.put("movies_stream", movie.stream);
                values.put("movies_tmdb", movie.tmdb);
                values.put("movies_genre", movie.genre);
                values.put("movies_type", movie.type);
                values.put("tmdb_backdrop_path", movie.backdropPath);
                values.put("tmdb_budget", movie.budget);
                values.put("tmdb_homepage", movie.homepage);
                values.put("tmdb_original_language", movie.originalLanguage);
                values.put("tmdb_original_title", movie.originalTitle);
                values.put("tmdb_overview", movie.overview);
                values.put("tmdb_poster_path", movie.posterPath);
                values.put("tmdb_release_date", movie.releaseDate);
                values.put("tmdb_revenue", movie.revenue);
                values.put("tmdb_runtime", movie.runtime);
                values.put("tmdb_vote_average", movie.voteAverage);
                values.put("tmdb_vote_count", movie.voteCount);
                values.put("tmdb_production_countries", movie.productionCountries);
                values.put("tmdb_spoken_languages", movie.spokenLanguages);
                values.put("movies_position", currentPosition);

                boolean recordExist;
                Cursor cursor = null;
                String selectQuery = "SELECT  * FROM tbl_history WHERE movies_id = " + movie.id;
                // The row count alone decides the branch below: more than 0 rows for this
                // movies_id means update, otherwise insert. A null cursor also counts as absent.
                cursor = historyDatabase.getWritableDatabase().rawQuery(selectQuery, null);
                if (cursor != null && cursor.getCount() > 0) {
                    //movie exist
                    recordExist = true;
                    cursor.close();
                } else {
                    //movie does not exist
                    recordExist = false;
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (recordExist) {
                    // Updates every row with this movies_id, so a movie has one history row when
                    // only this code writes to it.
                    db.update("tbl_history", values, "movies_id = ? ", new String[]{String.valueOf(movie.id)});
                } else {
                    db.insert("tbl_history", null, values);
                }

                // Closes the database taken from the helper before the query ran.
                db.close();

            }

            // Releases the player
            ExoPlayer exoPlayer = playerPresenter.player;
            exoPlayer.stop();
            // Stop comes before release. The field is then nulled so that onPause, onResume and a
            // repeated cleanUp see null and do nothing.
            exoPlayer.release();
            playerPresenter.player = null;
            // Detaches the released player from the view so the view no longer references it.
            playerPresenter.binding.playerView.setPlayer(null);
            playerPresenter.player = null;
        }
        // The static controls would keep this closed screen alive; a newer player's stay set
        if (PlayerPresenter.playerControls == playerPresenter.binding.playerControls) PlayerPresenter.playerControls = null;
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter receives the binding field as it is at this call, so it gets the views
        // only if onStarting has already run.
        return new PlayerPresenter(this, binding);
    }

    @Override
    public void onPause() {
        super.onPause();

        PlayerPresenter playerPresenter = ((PlayerPresenter) presenter);

        if (playerPresenter.player != null) {
            // Playback pauses without releasing the player, so onResume can continue from the same
            // position.
            playerPresenter.player.setPlayWhenReady(false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        PlayerPresenter playerPresenter = ((PlayerPresenter) presenter);

        if (playerPresenter.player != null) {
            playerPresenter.player.setPlayWhenReady(true);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // With focus, the status and navigation bars are hidden in sticky immersive mode. Without
        // focus, for example behind a dialog, only the layout flags stay, so the bars can show
        // while the content keeps its full-screen layout.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The base call runs first, then the window flags that setupLayout added are cleared.
        super.onBackPressed();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


    }

    @Override
    public void setupLayout() {
        // Keeps the screen awake and fullscreen during playback, and onBackPressed clears both
        // flags.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
