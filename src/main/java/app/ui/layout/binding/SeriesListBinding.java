/*
 * Inflates activity_series_list with no parent and binds its toolbar, progress view and list. The
 * labeled block missingId gives one failure exit: each failed lookup stores its id and breaks out,
 * and the code after the block turns that id into a NullPointerException naming the resource.
 * Success returns from inside the block, so the throw runs only when a view is missing.
 */
package app.ui.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovan.movieapplication.R;

public final class SeriesListBinding {
  public final ConstraintLayout rootView;

  public final ToolbarBinding toolbar;

  public final RecyclerView recyclerView;

  // The progress layout is passed in but not kept.
  public SeriesListBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding toolbar,
      @NonNull RelativeLayout progressLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SeriesListBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_series_list, null, false);
    int id;
    missingId: {
      View appbarLayout = root.findViewById(R.id.appbar_layout);
      if (appbarLayout == null) {
        id = R.id.appbar_layout;
        break missingId;
      }
      // The toolbar is bound before progress_bar is checked, so a missing toolbar child throws
      // from ToolbarBinding.bind with that child's id.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(appbarLayout);
      RelativeLayout progressBar = root.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }
      RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }
      // progressBar is passed only to be dropped by the constructor, yet its absence still fails
      // the inflate.
      return new SeriesListBinding((ConstraintLayout) root, toolbarBinding, progressBar,
          recyclerView);
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
