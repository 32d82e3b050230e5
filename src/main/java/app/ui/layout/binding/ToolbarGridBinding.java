/*
 * Holds a ConstraintLayout root, a nested ToolbarBinding, a RelativeLayout progress layout and a
 * RecyclerView; the constructor only stores the four references.
 */
package app.ui.layout.binding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarGridBinding {
  public final ConstraintLayout rootView;

  /**
   * The back, search and title views live in this nested binding.
   */
  public final ToolbarBinding toolbar;

  public final RelativeLayout progressLayout;

  public final RecyclerView recyclerView;

  public ToolbarGridBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding toolbar,
      @NonNull RelativeLayout progressLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
  }

}
