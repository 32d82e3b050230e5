/*
 * Stores a ConstraintLayout root, a nested ToolbarBinding, a RelativeLayout progress layout and a
 * RecyclerView exactly as the constructor receives them.
 */
package app.ui.layout.binding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarSearchBinding {
  public final ConstraintLayout rootView;

  /**
   * The toolbar's own views are fields of this nested binding, not of this class.
   */
  public final ToolbarBinding toolbar;

  public final RelativeLayout progressLayout;

  public final RecyclerView recyclerView;

  public ToolbarSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding toolbar,
      @NonNull RelativeLayout progressLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
  }

}
