/*
 * Holds the views of a genre page as final references set once in the constructor, with rootView
 * the ConstraintLayout that encloses them. progressBar is a RelativeLayout panel, not a
 * ProgressBar widget, so code that toggles it changes the whole panel's visibility.
 */
package app.ui.layout.binding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The not-found panel, the progress panel and the list of a genre page.
 */
public final class FragmentGenreBinding {
  public final ConstraintLayout rootView;

  public final RelativeLayout notFound;

  public final RelativeLayout progressBar;

  public final RecyclerView recyclerView;

  public FragmentGenreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout notFound, @NonNull RelativeLayout progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.notFound = notFound;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

}
