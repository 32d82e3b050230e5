/*
 * Holds a FrameLayout container and a YouTubePlayerView from the imported player library; there is
 * no separate root field, and the constructor only stores the two views.
 */
package app.ui.layout.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class YouTubePlayerBinding {
  public final FrameLayout frameContainer;

  public final YouTubePlayerView youtubePlayer;

  public YouTubePlayerBinding(@NonNull FrameLayout frameContainer,
      @NonNull YouTubePlayerView youtubePlayer) {
    this.frameContainer = frameContainer;
    this.youtubePlayer = youtubePlayer;
  }

}
