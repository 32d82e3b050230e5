/*
 * Keeps a ConstraintLayout root, a nested ToolbarBinding, a RelativeLayout progress layout and a
 * RecyclerView as final fields, assigned once with no lookup.
 */
package app.ui.layout.binding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarListBinding {
  public final ConstraintLayout rootView;

  /**
   * Its back, search and title views are reached through this binding.
   */
  public final ToolbarBinding toolbar;

  public final RelativeLayout progressLayout;

  public final RecyclerView recyclerView;

  public ToolbarListBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding toolbar,
      @NonNull RelativeLayout progressLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
  }

}
