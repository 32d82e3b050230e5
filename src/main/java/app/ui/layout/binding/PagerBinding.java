/*
 * Pairs a ConstraintLayout root with its ViewPagerNoSwipe pager; the constructor just stores both,
 * with no lookup or checks.
 */
package app.ui.layout.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvovan.movieapplication.data.widgets.ViewPagerNoSwipe;

public final class PagerBinding {
  public final ConstraintLayout rootView;

  public final ViewPagerNoSwipe pager;

  public PagerBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPagerNoSwipe pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

}
