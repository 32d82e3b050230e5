/*
 * Pairs a ConstraintLayout root with a VimeoPlayerView from the imported Vimeo player library; the
 * constructor keeps both references as given and checks nothing.
 */
package app.ui.layout.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;

public final class VimeoPlayerBinding {
  public final ConstraintLayout rootView;

  public final VimeoPlayerView vimeoPlayer;

  public VimeoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull VimeoPlayerView vimeoPlayer) {
    this.rootView = rootView;
    this.vimeoPlayer = vimeoPlayer;
  }

}
