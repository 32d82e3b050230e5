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
 * Holds the views of one detail screen. Every field is final and set once in the constructor, so a
 * binding always points at the view tree it was built with.
 */
public final class MovieDetailBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout infoLayout;

  public final CardView cardTop;

  public final CardView cardBottom;

  public final CardView cardPoster;

  public final CardView cardCast;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView posterImage;

  public final TextView ratingText;

  public final ImageView backdropImage;

  public final ImageView iconImage;

  /**
   * This is a nested binding, not a view. The section's own views are reached through its fields.
   */
  public final CastSectionBinding castSection;

  /**
   * This is a nested binding as well. The share icons are reached through its fields, not as
   * direct views.
   */
  public final ShareButtonsBinding shareButtons;

  public final LinearLayout genresLayout;

  public final LinearLayout castLayout;

  public final LinearLayout reviewsLayout;

  public final LinearLayout similarLayout;

  public final LinearLayout footerLayout;

  public final NestedScrollView scrollView;

  public final RelativeLayout headerLayout;

  public final RecyclerView castList;

  public final RecyclerView genresList;

  public final RecyclerView reviewsList;

  public final RecyclerView similarList;

  public final RecyclerView seasonList;

  public final RecyclerView episodeList;

  public final RecyclerView trailerList;

  // Views that get no field of their own are passed in but not kept.
  public MovieDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull CardView cardTop, @NonNull CardView cardBottom,
      @NonNull CardView cardPoster, @NonNull CardView cardCast,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView extraImage,
      @NonNull ImageView posterImage, @NonNull TextView ratingText,
      @NonNull ImageView backdropImage, @NonNull ImageView iconImage,
      @NonNull TextView labelText, @NonNull TextView captionText,
      @NonNull CastSectionBinding castSection, @NonNull LinearLayout sectionContainer,
      @NonNull ShareButtonsBinding shareButtons, @NonNull LinearLayout shareContainer,
      @NonNull LinearLayout genresLayout, @NonNull LinearLayout extraLayout,
      @NonNull LinearLayout castLayout,
      @NonNull LinearLayout reviewsLayout, @NonNull LinearLayout similarLayout,
      @NonNull LinearLayout footerLayout, @NonNull NestedScrollView scrollView,
      @NonNull RelativeLayout headerLayout, @NonNull RecyclerView castList,
      @NonNull RecyclerView genresList, @NonNull RecyclerView reviewsList,
      @NonNull RecyclerView similarList, @NonNull RecyclerView seasonList,
      @NonNull RecyclerView episodeList, @NonNull RecyclerView trailerList) {
    // Many adjacent parameters share a type, such as the TextView and ImageView runs. A swapped
    // argument still compiles, so callers must keep this exact order. A new field needs its
    // assignment here, because Java requires a final field to be set exactly once in the
    // constructor.
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.cardTop = cardTop;
    this.cardBottom = cardBottom;
    this.cardPoster = cardPoster;
    this.cardCast = cardCast;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.posterImage = posterImage;
    this.ratingText = ratingText;
    this.backdropImage = backdropImage;
    this.iconImage = iconImage;
    this.castSection = castSection;
    this.shareButtons = shareButtons;
    this.genresLayout = genresLayout;
    this.castLayout = castLayout;
    this.reviewsLayout = reviewsLayout;
    this.similarLayout = similarLayout;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.headerLayout = headerLayout;
    this.castList = castList;
    this.genresList = genresList;
    this.reviewsList = reviewsList;
    this.similarList = similarList;
    this.seasonList = seasonList;
    this.episodeList = episodeList;
    this.trailerList = trailerList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detail_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in the constructor's order; the first one missing is reported by name.
   */
  @NonNull
  public static MovieDetailBinding bind(@NonNull View rootView) {
    return new MovieDetailBinding((ConstraintLayout) rootView, find(rootView, R.id.ads_view),
        find(rootView, R.id.card_add_comment), find(rootView, R.id.card_download),
        find(rootView, R.id.card_report), find(rootView, R.id.card_share),
        find(rootView, R.id.constraint_detail_header), find(rootView, R.id.detail_description),
        find(rootView, R.id.detail_movie_time), find(rootView, R.id.detail_movie_time_icon),
        find(rootView, R.id.detail_play), find(rootView, R.id.detail_title),
        find(rootView, R.id.imageBack), find(rootView, R.id.imageView),
        find(rootView, R.id.item_genre_title), find(rootView, R.id.label_comment),
        CastSectionBinding.bind(find(rootView, R.id.layout_detail_about)),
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

  static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
