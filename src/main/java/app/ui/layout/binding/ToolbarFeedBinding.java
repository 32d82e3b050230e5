/*
 * Groups a ConstraintLayout root, a nested ToolbarBinding, a RelativeLayout progress layout and a
 * RecyclerView, all stored unchanged by a constructor that performs no lookup.
 */
package app.ui.layout.binding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarFeedBinding {
  public final ConstraintLayout rootView;

  /**
   * Toolbar views are reached through this nested binding.
   */
  public final ToolbarBinding toolbar;

  public final RelativeLayout progressLayout;

  public final RecyclerView recyclerView;

  public ToolbarFeedBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding toolbar,
      @NonNull RelativeLayout progressLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
  }

}
