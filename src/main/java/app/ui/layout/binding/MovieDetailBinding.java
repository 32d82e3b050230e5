/*
 * Gives typed access to the views of the activity_detail_movie layout. inflate builds the view
 * tree and passes its root to bind, which resolves each id through find and hands the views, plus
 * two nested bindings, to the constructor in a single call. The constructor keeps a subset of what
 * it receives as final fields. An id looked up through find that is absent stops the bind with a
 * NullPointerException naming that id, so no partial binding is returned.
 */
package app.ui.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovan.movieapplication.R;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps the same view
 * objects for its whole life.
 */
public final class MovieDetailBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout adsView;

  public final CardView cardAddComment;

  public final CardView cardDownload;

  public final CardView cardReport;

  public final CardView cardShare;

  public final TextView detailDescription;

  public final TextView detailMovieTime;

  public final ImageView detailPlay;

  public final TextView detailTitle;

  public final ImageView imageBack;

  public final ImageView imageView;

  /**
   * Built by its own bind from the view under layout_detail_about before this class's constructor
   * runs.
   */
  public final LayoutMovieAboutBinding layoutDetailAbout;

  /**
   * Built by ShareButtonsBinding.bind, which needs the view under layout_share to be a CardView
   * holding all five share image views.
   */
  public final ShareButtonsBinding shareButtons;

  public final LinearLayout linearDetailBackdrops;

  public final LinearLayout linearDetailCredits;

  public final LinearLayout linearDetailPosters;

  public final LinearLayout linearDetailRelated;

  public final LinearLayout linearDetailTrailer;

  /**
   * Filled from the nested_scroll_view id, not from an id matching the field name.
   */
  public final NestedScrollView scrollView;

  /**
   * A RelativeLayout, not a ProgressBar; bind fills it from the progress_bar id.
   */
  public final RelativeLayout progressBar;

  public final RecyclerView recyclerViewBackdrops;

  public final RecyclerView recyclerViewComment;

  public final RecyclerView recyclerViewCredits;

  public final RecyclerView recyclerViewGenre;

  public final RecyclerView recyclerViewPosters;

  public final RecyclerView recyclerViewRelated;

  public final RecyclerView recyclerViewTrailer;

  // Views that get no field of their own are passed in but not kept.
  public MovieDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adsView, @NonNull CardView cardAddComment, @NonNull CardView cardDownload,
      @NonNull CardView cardReport, @NonNull CardView cardShare,
      @NonNull ConstraintLayout constraintDetailHeader, @NonNull TextView detailDescription,
      @NonNull TextView detailMovieTime, @NonNull ImageView detailMovieTimeIcon,
      @NonNull ImageView detailPlay, @NonNull TextView detailTitle,
      @NonNull ImageView imageBack, @NonNull ImageView imageView,
      @NonNull TextView itemGenreTitle, @NonNull TextView labelComment,
      @NonNull LayoutMovieAboutBinding layoutDetailAbout, @NonNull LinearLayout layoutDownload,
      @NonNull ShareButtonsBinding shareButtons, @NonNull LinearLayout linearDetailAbout,
      @NonNull LinearLayout linearDetailBackdrops, @NonNull LinearLayout linearDetailComment,
      @NonNull LinearLayout linearDetailCredits,
      @NonNull LinearLayout linearDetailPosters, @NonNull LinearLayout linearDetailRelated,
      @NonNull LinearLayout linearDetailTrailer, @NonNull NestedScrollView scrollView,
      @NonNull RelativeLayout progressBar, @NonNull RecyclerView recyclerViewBackdrops,
      @NonNull RecyclerView recyclerViewComment, @NonNull RecyclerView recyclerViewCredits,
      @NonNull RecyclerView recyclerViewGenre, @NonNull RecyclerView recyclerViewPosters,
      @NonNull RecyclerView recyclerViewRelated, @NonNull RecyclerView recyclerViewTrailer) {
    // bind still looks up the parameters this constructor drops, such as constraint_detail_header,
    // so a layout lacking one of them fails to bind even though no field refers to it.
    this.rootView = rootView;
    this.adsView = adsView;
    this.cardAddComment = cardAddComment;
    this.cardDownload = cardDownload;
    this.cardReport = cardReport;
    this.cardShare = cardShare;
    this.detailDescription = detailDescription;
    this.detailMovieTime = detailMovieTime;
    this.detailPlay = detailPlay;
    this.detailTitle = detailTitle;
    this.imageBack = imageBack;
    this.imageView = imageView;
    this.layoutDetailAbout = layoutDetailAbout;
    this.shareButtons = shareButtons;
    this.linearDetailBackdrops = linearDetailBackdrops;
    this.linearDetailCredits = linearDetailCredits;
    this.linearDetailPosters = linearDetailPosters;
    this.linearDetailRelated = linearDetailRelated;
    this.linearDetailTrailer = linearDetailTrailer;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.recyclerViewBackdrops = recyclerViewBackdrops;
    this.recyclerViewComment = recyclerViewComment;
    this.recyclerViewCredits = recyclerViewCredits;
    this.recyclerViewGenre = recyclerViewGenre;
    this.recyclerViewPosters = recyclerViewPosters;
    this.recyclerViewRelated = recyclerViewRelated;
    this.recyclerViewTrailer = recyclerViewTrailer;
  }

  /**
   * Returns the root that bind cast from its argument; each other view field was found inside it
   * by findViewById.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static MovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to it, while false leaves
    // attaching to the next step so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_detail_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws when the root is already in parent.
    return bind(root);
  }

  /**
   * Looks the views up in the constructor's order; the first one missing is reported by name.
   */
  @NonNull
  public static MovieDetailBinding bind(@NonNull View rootView) {
    // The cast needs a ConstraintLayout root and fails with ClassCastException before any lookup.
    // Each find result is cast to the parameter type at its position, so a card_share view that is
    // not a CardView fails at that argument.
    return new MovieDetailBinding((ConstraintLayout) rootView, find(rootView, R.id.ads_view),
        find(rootView, R.id.card_add_comment), find(rootView, R.id.card_download),
        find(rootView, R.id.card_report), find(rootView, R.id.card_share),
        find(rootView, R.id.constraint_detail_header), find(rootView, R.id.detail_description),
        find(rootView, R.id.detail_movie_time), find(rootView, R.id.detail_movie_time_icon),
        find(rootView, R.id.detail_play), find(rootView, R.id.detail_title),
        find(rootView, R.id.imageBack), find(rootView, R.id.imageView),
        find(rootView, R.id.item_genre_title), find(rootView, R.id.label_comment),
        LayoutMovieAboutBinding.bind(find(rootView, R.id.layout_detail_about)),
        find(rootView, R.id.layout_download),
        ShareButtonsBinding.bind(find(rootView, R.id.layout_share)),
        find(rootView, R.id.linear_detail_about), find(rootView, R.id.linear_detail_backdrops),
        find(rootView, R.id.linear_detail_comment), find(rootView, R.id.linear_detail_credits),
        find(rootView, R.id.linear_detail_posters), find(rootView, R.id.linear_detail_related),
        find(rootView, R.id.linear_detail_trailer), find(rootView, R.id.nested_scroll_view),
        find(rootView, R.id.progress_bar), find(rootView, R.id.recycler_view_backdrops),
        find(rootView, R.id.recycler_view_comment), find(rootView, R.id.recycler_view_credits),
        find(rootView, R.id.recycler_view_genre), find(rootView, R.id.recycler_view_posters),
        find(rootView, R.id.recycler_view_related), find(rootView, R.id.recycler_view_trailer));
  }

  /**
   * T is inferred from where the result goes and the compiler inserts the cast at the call site,
   * so this method checks only for null, never the view's class.
   */
  static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    // findViewById returns null when no view in the subtree carries the id; throwing here keeps
    // null out of every field.
    if (view == null) {
      // getResourceName returns the full name, so a missing card_share gives a message ending in
      // :id/card_share.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
