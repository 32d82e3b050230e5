/*
 * Holds a ConstraintLayout root and a FrameLayout container as final fields; the constructor only
 * stores the two references it is given.
 */
package app.ui.layout.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameContainerBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout frameContainer;

  public FrameContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
  }

}
