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

  public DualPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout leftPanel, @NonNull RelativeLayout rightPanel,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.recyclerView = recyclerView;
  }

}
