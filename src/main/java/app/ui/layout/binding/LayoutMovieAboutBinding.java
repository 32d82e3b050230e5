/*
 * Holds the text views of a movie's detail table, one per field such as budget, runtime or vote
 * count. The static bind call looks up each view under the given root and passes it to the
 * constructor, which only stores it. Callers write the values into the fields afterwards; nothing
 * here formats or fills them.
 */
package app.ui.layout.binding;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvovan.movieapplication.R;

/**
 * Binding for the movie's "about" table (layout_movie_about): one value text per field.
 */
public final class LayoutMovieAboutBinding {
  public final TableLayout rootView;

  public final TextView budgetText;

  public final TextView countriesText;

  public final TextView genreText;

  public final TextView homepageText;

  public final TextView originalLanguageText;

  public final TextView originalTitleText;

  public final TextView releaseDateText;

  public final TextView revenueText;

  public final TextView runtimeText;

  public final TextView spokenLanguagesText;

  public final TextView voteAverageText;

  public final TextView voteCountText;

  /**
   * Every parameter after the root is a TextView, so a swapped argument still compiles and shows
   * one value under another field's label.
   */
  public LayoutMovieAboutBinding(@NonNull TableLayout rootView, @NonNull TextView budgetText,
      @NonNull TextView countriesText, @NonNull TextView genreText, @NonNull TextView homepageText,
      @NonNull TextView originalLanguageText, @NonNull TextView originalTitleText,
      @NonNull TextView releaseDateText, @NonNull TextView revenueText,
      @NonNull TextView runtimeText, @NonNull TextView spokenLanguagesText,
      @NonNull TextView voteAverageText, @NonNull TextView voteCountText) {
    this.rootView = rootView;
    this.budgetText = budgetText;
    this.countriesText = countriesText;
    this.genreText = genreText;
    this.homepageText = homepageText;
    this.originalLanguageText = originalLanguageText;
    this.originalTitleText = originalTitleText;
    this.releaseDateText = releaseDateText;
    this.revenueText = revenueText;
    this.runtimeText = runtimeText;
    this.spokenLanguagesText = spokenLanguagesText;
    this.voteAverageText = voteAverageText;
    this.voteCountText = voteCountText;
  }

  @NonNull
  public static LayoutMovieAboutBinding bind(@NonNull View rootView) {
    // The root must really be a TableLayout, or the cast throws ClassCastException before any
    // lookup runs. Each lookup goes through MovieDetailBinding.find with the same root. The twelve
    // ids are listed in the constructor's parameter order, so adding a field means adding its id
    // at the matching position.
    return new LayoutMovieAboutBinding((TableLayout) rootView,
        MovieDetailBinding.find(rootView, R.id.about_budget),
        MovieDetailBinding.find(rootView, R.id.about_countries),
        MovieDetailBinding.find(rootView, R.id.about_genre),
        MovieDetailBinding.find(rootView, R.id.about_homepage),
        MovieDetailBinding.find(rootView, R.id.about_original_language),
        MovieDetailBinding.find(rootView, R.id.about_original_title),
        MovieDetailBinding.find(rootView, R.id.about_release_date),
        MovieDetailBinding.find(rootView, R.id.about_revenue),
        MovieDetailBinding.find(rootView, R.id.about_runtime),
        MovieDetailBinding.find(rootView, R.id.about_spoken_languages),
        MovieDetailBinding.find(rootView, R.id.about_vote_average),
        MovieDetailBinding.find(rootView, R.id.about_vote_count));
  }
}
