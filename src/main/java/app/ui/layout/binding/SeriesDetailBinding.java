package app.ui.layout.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the series detail screen. Its section is a LayoutDetailAboutBinding, where
 * the movie screen has a CastSectionBinding.
 */
public final class SeriesDetailBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout infoLayout;

  /** infoLayout (ads_view) under the name the banner listeners read it by. */
  public final LinearLayout adContainer;

  public final CardView cardTop;

  public final CardView cardBottom;

  public final CardView cardPoster;

  public final TextView titleText;

  public final ImageView posterImage;

  public final TextView subtitleText;

  public final ImageView iconImage;

  public final ImageView backdropImage;

  /**
   * This is a nested binding. The section's views are read through its fields.
   */
  public final LayoutDetailAboutBinding seasonSection;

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
  public SeriesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull CardView cardTop, @NonNull CardView cardBottom,
      @NonNull CardView cardPoster, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView labelText, @NonNull ImageView extraImage,
      @NonNull ImageView posterImage,
      @NonNull TextView subtitleText, @NonNull ImageView iconImage,
      @NonNull ImageView backdropImage, @NonNull TextView captionText,
      @NonNull TextView detailText, @NonNull LayoutDetailAboutBinding seasonSection,
      @NonNull LinearLayout sectionContainer,
      @NonNull ShareButtonsBinding shareButtons, @NonNull LinearLayout shareContainer,
      @NonNull LinearLayout genresLayout, @NonNull LinearLayout extraLayout,
      @NonNull LinearLayout castLayout, @NonNull LinearLayout reviewsLayout,
      @NonNull LinearLayout similarLayout, @NonNull LinearLayout footerLayout,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout headerLayout,
      @NonNull RecyclerView castList, @NonNull RecyclerView genresList,
      @NonNull RecyclerView reviewsList, @NonNull RecyclerView similarList,
      @NonNull RecyclerView seasonList, @NonNull RecyclerView episodeList,
      @NonNull RecyclerView trailerList) {
    // The parameter order differs from MovieDetailBinding (posterImage comes after extraImage,
    // then subtitleText). Neighbouring parameters of the same type compile even when swapped, so
    // match arguments by position with care.
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.adContainer = infoLayout;
    this.cardTop = cardTop;
    this.cardBottom = cardBottom;
    this.cardPoster = cardPoster;
    this.titleText = titleText;
    this.posterImage = posterImage;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.backdropImage = backdropImage;
    this.seasonSection = seasonSection;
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

}
