/*
 * Stores, as final fields, the header texts and images, action cards, nested about and share
 * bindings, section layouts and seven RecyclerViews of a detail layout. No bind or inflate is
 * defined here, so a caller must resolve every view itself and pass each one in position. The
 * constructor takes thirty-four arguments and stores twenty-six; the eight it drops are still
 * required as non-null arguments.
 */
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
 * Holds the views of the series detail screen. Its section is a LayoutSeriesAboutBinding, where
 * the movie screen has a LayoutMovieAboutBinding.
 */
public final class SeriesDetailBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout adsView;

  public final CardView cardAddComment;

  public final CardView cardReport;

  public final CardView cardShare;

  /**
   * No field holds detailMovieTime: the constructor takes that TextView but, unlike
   * MovieDetailBinding, does not store it, so code moved over from the movie binding cannot read
   * it here.
   */
  public final TextView detailDescription;

  public final ImageView detailPlay;

  public final TextView detailTitle;

  public final ImageView imageBack;

  public final ImageView imageView;

  public final LayoutSeriesAboutBinding layoutDetailAbout;

  public final ShareButtonsBinding shareButtons;

  public final LinearLayout linearDetailBackdrops;

  public final LinearLayout linearDetailCredits;

  public final LinearLayout linearDetailPosters;

  public final LinearLayout linearDetailRelated;

  public final LinearLayout linearDetailTrailer;

  public final NestedScrollView scrollView;

  /**
   * A RelativeLayout, the same type MovieDetailBinding uses for its field of this name.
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
  public SeriesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adsView, @NonNull CardView cardAddComment, @NonNull CardView cardReport,
      @NonNull CardView cardShare, @NonNull ConstraintLayout constraintDetailHeader,
      @NonNull TextView detailDescription, @NonNull TextView detailMovieTime, @NonNull ImageView detailMovieTimeIcon,
      @NonNull ImageView detailPlay,
      @NonNull TextView detailTitle, @NonNull ImageView imageBack,
      @NonNull ImageView imageView, @NonNull TextView itemGenreTitle,
      @NonNull TextView labelComment, @NonNull LayoutSeriesAboutBinding layoutDetailAbout,
      @NonNull LinearLayout layoutDownload,
      @NonNull ShareButtonsBinding shareButtons, @NonNull LinearLayout linearDetailAbout,
      @NonNull LinearLayout linearDetailBackdrops, @NonNull LinearLayout linearDetailComment,
      @NonNull LinearLayout linearDetailCredits, @NonNull LinearLayout linearDetailPosters,
      @NonNull LinearLayout linearDetailRelated, @NonNull LinearLayout linearDetailTrailer,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout progressBar,
      @NonNull RecyclerView recyclerViewBackdrops, @NonNull RecyclerView recyclerViewComment,
      @NonNull RecyclerView recyclerViewCredits, @NonNull RecyclerView recyclerViewGenre,
      @NonNull RecyclerView recyclerViewPosters, @NonNull RecyclerView recyclerViewRelated,
      @NonNull RecyclerView recyclerViewTrailer) {
    // The parameters follow the layout's ids in the order MovieDetailBinding uses, which also has
    // card_download. Neighbouring parameters of the same type compile even when swapped, so
    // match arguments by position with care.
    this.rootView = rootView;
    // Each field is filled only from its same-named parameter; @NonNull is not checked at run
    // time, so each field holds exactly what was passed.
    this.adsView = adsView;
    this.cardAddComment = cardAddComment;
    this.cardReport = cardReport;
    this.cardShare = cardShare;
    this.detailDescription = detailDescription;
    this.detailPlay = detailPlay;
    this.detailTitle = detailTitle;
    this.imageBack = imageBack;
    this.imageView = imageView;
    // Stored as given; this class neither rebinds nor reads the nested binding.
    this.layoutDetailAbout = layoutDetailAbout;
    // The same ShareButtonsBinding type the movie binding uses, so both expose the five share
    // views through identical fields.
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
    // All seven RecyclerViews are stored, but none is given an adapter or layout manager here.
    this.recyclerViewTrailer = recyclerViewTrailer;
  }

}
