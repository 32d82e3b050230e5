package app.ui.layout.binding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Two side panels and one list. Nothing here ties the list to either panel.
 */
public final class DualPanelBinding {
  public final ConstraintLayout rootView;

  public final RelativeLayout leftPanel;

  public final RelativeLayout rightPanel;

  public final RecyclerView recyclerView;

  /** The panels under the names the genre page reads them by. */
  public final RelativeLayout notFound, progressBar;

  public DualPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout leftPanel, @NonNull RelativeLayout rightPanel,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.recyclerView = recyclerView;
    this.notFound = leftPanel;
    this.progressBar = rightPanel;
  }

}
