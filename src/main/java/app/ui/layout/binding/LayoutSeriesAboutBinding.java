/*
 * Keeps the text views of a series' detail section, such as seasons, episodes and votes, so a
 * caller can fill them without looking them up again. The constructor only copies its arguments
 * into final fields.
 */
package app.ui.layout.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Binding for the series' "about" section (layout_detail_about). The guideline is passed in but
 * not kept.
 */
public final class LayoutSeriesAboutBinding {
  public final ConstraintLayout rootView;

  public final TextView episodesText;

  public final TextView homepageText;

  public final TextView languagesText;

  public final TextView originCountryText;

  public final TextView originalLanguageText;

  public final TextView originalNameText;

  public final TextView seasonsText;

  public final TextView voteAverageText;

  public final TextView voteCountText;

  /**
   * Parameters are named after the layout's about_* views and fields after their use. Nine
   * TextViews share one type, so the argument order alone decides which value lands in which
   * field.
   */
  public LayoutSeriesAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutEpisode, @NonNull TextView aboutHomepage,
      @NonNull TextView aboutLanguage, @NonNull TextView aboutOriginCountry,
      @NonNull TextView aboutOriginalLanguage, @NonNull TextView aboutOriginalName,
      @NonNull TextView aboutSeason, @NonNull TextView aboutVoteAverage,
      @NonNull TextView aboutVoteCount, @NonNull Guideline guideline) {
    // The guideline parameter is never read.
    this.rootView = rootView;
    this.episodesText = aboutEpisode;
    this.homepageText = aboutHomepage;
    this.languagesText = aboutLanguage;
    this.originCountryText = aboutOriginCountry;
    this.originalLanguageText = aboutOriginalLanguage;
    this.originalNameText = aboutOriginalName;
    this.seasonsText = aboutSeason;
    this.voteAverageText = aboutVoteAverage;
    this.voteCountText = aboutVoteCount;
  }
}
