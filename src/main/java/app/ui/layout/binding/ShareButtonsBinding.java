/*
 * Binds five share image views that sit inside a CardView root. bind looks them up one by one in a
 * labeled block. id is set before each lookup, so when a lookup returns null and breaks out, id
 * still names the missing view, and the message built after the block reports it.
 */
package app.ui.layout.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.pelvovan.movieapplication.R;

public final class ShareButtonsBinding {
  public final ImageView facebook;

  public final ImageView instagram;

  public final ImageView more;

  public final ImageView twitter;

  public final ImageView whatsapp;

  // The root card is passed in but not kept.
  public ShareButtonsBinding(@NonNull CardView rootView, @NonNull ImageView facebook,
      @NonNull ImageView instagram, @NonNull ImageView more, @NonNull ImageView twitter,
      @NonNull ImageView whatsapp) {
    this.facebook = facebook;
    this.instagram = instagram;
    this.more = more;
    this.twitter = twitter;
    this.whatsapp = whatsapp;
  }

  @NonNull
  public static ShareButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before findViewById, not inside the null branch, is what lets the single
      // throw below report the right id.
      id = R.id.share_facebook;
      ImageView facebook = rootView.findViewById(id);
      if (facebook == null) {
        break missingId;
      }
      id = R.id.share_instagram;
      ImageView instagram = rootView.findViewById(id);
      if (instagram == null) {
        break missingId;
      }
      id = R.id.share_more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }
      id = R.id.share_twitter;
      ImageView twitter = rootView.findViewById(id);
      if (twitter == null) {
        break missingId;
      }
      id = R.id.share_whatsapp;
      ImageView whatsapp = rootView.findViewById(id);
      if (whatsapp == null) {
        break missingId;
      }
      // The cast requires the root to be a CardView and runs only after all five ids are found.
      return new ShareButtonsBinding((CardView) rootView, facebook, instagram, more, twitter,
          whatsapp);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
