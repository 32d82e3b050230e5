/*
 * Holds four views of a player layout: a RelativeLayout root, an ExoPlayer PlayerControlView, a
 * CustomPlayerView and a ProgressBar, each stored exactly as passed.
 */
package app.ui.layout.binding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.pelvovan.movieapplication.data.widgets.CustomPlayerView;

public final class PlayerBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PlayerControlView playerControls;

  @NonNull
  public final CustomPlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  public PlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerControlView playerControls, @NonNull CustomPlayerView playerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.playerControls = playerControls;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

}
