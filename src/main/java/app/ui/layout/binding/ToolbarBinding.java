/*
 * Binds a toolbar held in a FrameLayout: a back image, a search image and a title text. bind
 * checks the three ids in order and stops at the first absent one, throwing a NullPointerException
 * that names it.
 */
package app.ui.layout.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvovan.movieapplication.R;

public final class ToolbarBinding {
  public final FrameLayout rootView;

  public final ImageView backButton;

  public final ImageView searchButton;

  public final TextView title;

  public ToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView searchButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchButton = searchButton;
    this.title = title;
  }

  public static @NonNull ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // toolbar_image ends up in backButton and toolbar_search in searchButton; the ids differ
      // from the field names.
      id = R.id.toolbar_image;
      ImageView toolbarImage = rootView.findViewById(id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      ImageView toolbarSearch = rootView.findViewById(id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three views are found, so a wrong root type
      // then throws ClassCastException.
      return new ToolbarBinding((FrameLayout) rootView, toolbarImage, toolbarSearch,
          toolbarTitle);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
