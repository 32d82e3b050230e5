/*
 * Builds the series detail screen by hand. onStarting inflates activity_detail_series, looks up
 * every required view by id, packs them into a SeriesDetailBinding stored in binding, and only
 * then sets the inflated tree as the content view. createPresenter hands that binding to
 * IxvaNiaPresenter, whose constructor shows the progress bar, sends the detail_series request and
 * attaches click listeners to four views, so it needs binding to be built first. When any required
 * view is absent, onStarting throws a NullPointerException that names the missing id instead of
 * producing a partial binding. setupLayout and cleanUp do nothing.
 */
package com.pelvovan.movieapplication.ui.ixvania;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.data.base.BasePresenter;

import ui.base.BaseActivity;
import app.ui.layout.binding.LayoutSeriesAboutBinding;
import app.ui.layout.binding.SeriesDetailBinding;
import app.ui.layout.binding.ShareButtonsBinding;

/**
 * Fills in the four hooks of BaseActivity. The order in which BaseActivity calls them decides
 * whether the presenter receives a built binding or null.
 */
public class IxvaNiaActivity extends BaseActivity {
    /**
     * Null until onStarting reaches its successful return. If onStarting throws, it stays null. It
     * is read by createPresenter, so any reader must run after onStarting has completed.
     */
    public SeriesDetailBinding binding;

    @Override
    public BasePresenter createPresenter() {
        // Passes the value binding holds at this moment; the presenter keeps it and does not
        // re-read this field. If this runs before onStarting, the presenter gets null and its
        // constructor throws NullPointerException on its first use of binding.
        return new IxvaNiaPresenter(this, binding);
    }

    /**
     * Empty override: inflation, binding and setContentView all happen in onStarting.
     */
    @Override
    public void setupLayout() {

    }

    /**
     * Each lookup is nested inside the success of the one before it, so views are checked in a
     * fixed order and the first missing one ends the search. With two views missing, only the
     * earlier one is reported. Top-level ids are checked in alphabetical order of name, and the
     * children of layout_detail_about are checked at that point in the sequence.
     */
    @Override
    public void onStarting() {
        // Inflated with no parent and not attached, so nothing is added to the window yet;
        // setContentView attaches the tree at the end, once every lookup has succeeded.
        View rootView = getLayoutInflater().inflate(R.layout.activity_detail_series, null, false);
        // missingId always holds the id of the view being looked up. When a lookup returns null, the throw
        // at the end reports that id by resource name; a missing card_share gives a message ending
        // in "id/card_share".
        int missingId = R.id.ads_view;
        // findViewById searches the whole inflated tree, not only direct children. Its result is
        // cast to the declared type on assignment, so a view of another class under this id throws
        // ClassCastException here instead of taking the null path.
        LinearLayout adsView = rootView.findViewById(R.id.ads_view);
        if (adsView != null) {
            missingId = R.id.card_add_comment;
            // This if has no else further down. A null card_add_comment leaves missingId at
            // R.id.card_add_comment, and control falls through to the final throw with that id.
            CardView cardAddComment = rootView.findViewById(R.id.card_add_comment);
            if (cardAddComment != null) {
                missingId = R.id.card_report;
                CardView cardReport = rootView.findViewById(R.id.card_report);
                if (cardReport != null) {
                    missingId = R.id.card_share;
                    CardView cardShare = rootView.findViewById(R.id.card_share);
                    if (cardShare != null) {
                        missingId = R.id.constraint_detail_header;
                        // Looked up as ConstraintLayout, so the element with this id must be a
                        // ConstraintLayout or a subclass of it, or the assignment throws.
                        ConstraintLayout constraintDetailHeader = rootView.findViewById(R.id.constraint_detail_header);
                        if (constraintDetailHeader != null) {
                            missingId = R.id.detail_description;
                            TextView detailDescription = rootView.findViewById(R.id.detail_description);
                            if (detailDescription != null) {
                                missingId = R.id.detail_movie_time;
                                TextView detailMovieTime = rootView.findViewById(R.id.detail_movie_time);
                                if (detailMovieTime != null) {
                                    missingId = R.id.detail_movie_time_icon;
                                    ImageView detailMovieTimeIcon = rootView.findViewById(R.id.detail_movie_time_icon);
                                    if (detailMovieTimeIcon != null) {
                                        missingId = R.id.detail_play;
                                        // Worked case, detail_play absent: missingId was set to
                                        // detail_play just above, this returns null, the matching
                                        // else stores the same id again, control skips the
                                        // remaining else blocks, and the final throw reports
                                        // id/detail_play.
                                        ImageView detailPlay = rootView.findViewById(R.id.detail_play);
                                        if (detailPlay != null) {
                                            missingId = R.id.detail_title;
                                            TextView detailTitle = rootView.findViewById(R.id.detail_title);
                                            if (detailTitle != null) {
                                                missingId = R.id.imageBack;
                                                // Like card_add_comment, this if has no else. When
                                                // imageBack is null, missingId still holds
                                                // R.id.imageBack from the line above, so the final
                                                // throw names it correctly.
                                                ImageView imageBack = rootView.findViewById(R.id.imageBack);
                                                if (imageBack != null) {
                                                    missingId = R.id.imageView;
                                                    ImageView imageView = rootView.findViewById(R.id.imageView);
                                                    if (imageView != null) {
                                                        missingId = R.id.item_genre_title;
                                                        TextView itemGenreTitle = rootView.findViewById(R.id.item_genre_title);
                                                        if (itemGenreTitle != null) {
                                                            missingId = R.id.label_comment;
                                                            TextView labelComment = rootView.findViewById(R.id.label_comment);
                                                            if (labelComment != null) {
                                                                missingId = R.id.layout_detail_about;
                                                                // Declared as plain View because only its children
                                                                // are used directly; it is cast to ConstraintLayout
                                                                // when its own binding is built.
                                                                View layoutDetailAbout = rootView.findViewById(R.id.layout_detail_about);
                                                                // This if has no else. A missing layout_detail_about
                                                                // falls out past label_comment's else block and
                                                                // reaches the final throw with missingId still set
                                                                // to layout_detail_about.
                                                                if (layoutDetailAbout != null) {
                                                                    // missingChildId tracks the child id inside the included layout,
                                                                    // separate from missingId. A failure here reports the
                                                                    // child's id, not layout_detail_about.
                                                                    int missingChildId = R.id.about_episode;
                                                                    // Lookups now run on layoutDetailAbout, so only that
                                                                    // subtree is searched. A view with the same id
                                                                    // elsewhere in rootView cannot satisfy these checks.
                                                                    TextView aboutEpisode = layoutDetailAbout.findViewById(R.id.about_episode);
                                                                    if (aboutEpisode != null) {
                                                                        missingChildId = R.id.about_homepage;
                                                                        TextView aboutHomepage = layoutDetailAbout.findViewById(R.id.about_homepage);
                                                                        if (aboutHomepage != null) {
                                                                            missingChildId = R.id.about_language;
                                                                            TextView aboutLanguage = layoutDetailAbout.findViewById(R.id.about_language);
                                                                            if (aboutLanguage != null) {
                                                                                missingChildId = R.id.about_origin_country;
                                                                                TextView aboutOriginCountry = layoutDetailAbout.findViewById(R.id.about_origin_country);
                                                                                if (aboutOriginCountry != null) {
                                                                                    missingChildId = R.id.about_original_language;
                                                                                    TextView aboutOriginalLanguage = layoutDetailAbout.findViewById(R.id.about_original_language);
                                                                                    if (aboutOriginalLanguage != null) {
                                                                                        missingChildId = R.id.about_original_name;
                                                                                        TextView aboutOriginalName = layoutDetailAbout.findViewById(R.id.about_original_name);
                                                                                        if (aboutOriginalName != null) {
                                                                                            missingChildId = R.id.about_season;
                                                                                            // Worked case, about_season absent: missingChildId
                                                                                            // is about_season, this returns null, every inner if
                                                                                            // is skipped, and the throw after the child block
                                                                                            // reports id/about_season. missingId still names
                                                                                            // layout_detail_about, but it is not used on that
                                                                                            // path.
                                                                                            TextView aboutSeason = layoutDetailAbout.findViewById(R.id.about_season);
                                                                                            if (aboutSeason != null) {
                                                                                                missingChildId = R.id.about_vote_average;
                                                                                                TextView aboutVoteAverage = layoutDetailAbout.findViewById(R.id.about_vote_average);
                                                                                                if (aboutVoteAverage != null) {
                                                                                                    missingChildId = R.id.about_vote_count;
                                                                                                    TextView aboutVoteCount = layoutDetailAbout.findViewById(R.id.about_vote_count);
                                                                                                    if (aboutVoteCount != null) {
                                                                                                        missingChildId = R.id.guideline;
                                                                                                        // The Guideline is required just like the text
                                                                                                        // fields; without it the child throw fires with
                                                                                                        // id/guideline.
                                                                                                        Guideline guideline = layoutDetailAbout.findViewById(R.id.guideline);
                                                                                                        if (guideline != null) {
                                                                                                            // The cast assumes the about layout's root is a
                                                                                                            // ConstraintLayout; any other root throws
                                                                                                            // ClassCastException, not the missing-view
                                                                                                            // NullPointerException. The nine TextViews are
                                                                                                            // passed by position, so their order must match
                                                                                                            // LayoutSeriesAboutBinding's parameters. Swapping
                                                                                                            // two of them still compiles but binds the wrong
                                                                                                            // fields.
                                                                                                            LayoutSeriesAboutBinding layoutDetailAboutBinding = new LayoutSeriesAboutBinding((ConstraintLayout) layoutDetailAbout, aboutEpisode, aboutHomepage, aboutLanguage, aboutOriginCountry, aboutOriginalLanguage, aboutOriginalName, aboutSeason, aboutVoteAverage, aboutVoteCount, guideline);
                                                                                                            // Back in the top-level tree. From here on, missingId again
                                                                                                            // names the id being checked.
                                                                                                            missingId = R.id.layout_download;
                                                                                                            // Worked case, layout_download absent: every if from
                                                                                                            // here down to recycler_view_trailer is skipped, the
                                                                                                            // throw just after the guideline block reports
                                                                                                            // id/layout_download, and the
                                                                                                            // LayoutSeriesAboutBinding already built is dropped.
                                                                                                            LinearLayout layoutDownload = rootView.findViewById(R.id.layout_download);
                                                                                                            if (layoutDownload != null) {
                                                                                                                missingId = R.id.layout_share;
                                                                                                                // layout_share is only null-checked here. Its
                                                                                                                // children are not looked up in this method; the
                                                                                                                // view itself is handed to ShareButtonsBinding.bind,
                                                                                                                // which builds the nested binding.
                                                                                                                View layoutShare = rootView.findViewById(R.id.layout_share);
                                                                                                                if (layoutShare != null) {
                                                                                                                    // bind runs before linear_detail_about and the later
                                                                                                                    // ids are checked, so an exception thrown by bind
                                                                                                                    // surfaces before those lookups.
                                                                                                                    ShareButtonsBinding shareButtons = ShareButtonsBinding.bind(layoutShare);
                                                                                                                    missingId = R.id.linear_detail_about;
                                                                                                                    LinearLayout linearDetailAbout = rootView.findViewById(R.id.linear_detail_about);
                                                                                                                    if (linearDetailAbout != null) {
                                                                                                                        missingId = R.id.linear_detail_backdrops;
                                                                                                                        // All seven linear_detail_* sections are required. A
                                                                                                                        // layout variant that drops any one of them makes
                                                                                                                        // onStarting throw instead of hiding that section.
                                                                                                                        LinearLayout linearDetailBackdrops = rootView.findViewById(R.id.linear_detail_backdrops);
                                                                                                                        if (linearDetailBackdrops != null) {
                                                                                                                            missingId = R.id.linear_detail_comment;
                                                                                                                            LinearLayout linearDetailComment = rootView.findViewById(R.id.linear_detail_comment);
                                                                                                                            if (linearDetailComment != null) {
                                                                                                                                missingId = R.id.linear_detail_credits;
                                                                                                                                LinearLayout linearDetailCredits = rootView.findViewById(R.id.linear_detail_credits);
                                                                                                                                if (linearDetailCredits != null) {
                                                                                                                                    missingId = R.id.linear_detail_posters;
                                                                                                                                    LinearLayout linearDetailPosters = rootView.findViewById(R.id.linear_detail_posters);
                                                                                                                                    if (linearDetailPosters != null) {
                                                                                                                                        missingId = R.id.linear_detail_related;
                                                                                                                                        LinearLayout linearDetailRelated = rootView.findViewById(R.id.linear_detail_related);
                                                                                                                                        if (linearDetailRelated != null) {
                                                                                                                                            missingId = R.id.linear_detail_trailer;
                                                                                                                                            LinearLayout linearDetailTrailer = rootView.findViewById(R.id.linear_detail_trailer);
                                                                                                                                            if (linearDetailTrailer != null) {
                                                                                                                                                missingId = R.id.nested_scroll_view;
                                                                                                                                                // The assignment casts to NestedScrollView, so the
                                                                                                                                                // element with this id must be that class or a
                                                                                                                                                // subclass.
                                                                                                                                                NestedScrollView nestedScrollView = rootView.findViewById(R.id.nested_scroll_view);
                                                                                                                                                if (nestedScrollView != null) {
                                                                                                                                                    missingId = R.id.progress_bar;
                                                                                                                                                    // Typed as RelativeLayout, not as a progress widget.
                                                                                                                                                    // The element with this id must be a RelativeLayout
                                                                                                                                                    // for the cast on assignment to succeed.
                                                                                                                                                    RelativeLayout progressBar = rootView.findViewById(R.id.progress_bar);
                                                                                                                                                    if (progressBar != null) {
                                                                                                                                                        missingId = R.id.recycler_view_backdrops;
                                                                                                                                                        // Seven RecyclerViews follow, still in alphabetical
                                                                                                                                                        // order. They are only found here; this class sets
                                                                                                                                                        // no layout manager or adapter on any of them.
                                                                                                                                                        RecyclerView recyclerViewBackdrops = rootView.findViewById(R.id.recycler_view_backdrops);
                                                                                                                                                        if (recyclerViewBackdrops != null) {
                                                                                                                                                            missingId = R.id.recycler_view_comment;
                                                                                                                                                            RecyclerView recyclerViewComment = rootView.findViewById(R.id.recycler_view_comment);
                                                                                                                                                            if (recyclerViewComment != null) {
                                                                                                                                                                missingId = R.id.recycler_view_credits;
                                                                                                                                                                RecyclerView recyclerViewCredits = rootView.findViewById(R.id.recycler_view_credits);
                                                                                                                                                                if (recyclerViewCredits != null) {
                                                                                                                                                                    missingId = R.id.recycler_view_genre;
                                                                                                                                                                    RecyclerView recyclerViewGenre = rootView.findViewById(R.id.recycler_view_genre);
                                                                                                                                                                    if (recyclerViewGenre != null) {
                                                                                                                                                                        missingId = R.id.recycler_view_posters;
                                                                                                                                                                        RecyclerView recyclerViewPosters = rootView.findViewById(R.id.recycler_view_posters);
                                                                                                                                                                        if (recyclerViewPosters != null) {
                                                                                                                                                                            missingId = R.id.recycler_view_related;
                                                                                                                                                                            RecyclerView recyclerViewRelated = rootView.findViewById(R.id.recycler_view_related);
                                                                                                                                                                            if (recyclerViewRelated != null) {
                                                                                                                                                                                missingId = R.id.recycler_view_trailer;
                                                                                                                                                                                // recycler_view_trailer is the last required id.
                                                                                                                                                                                // Control reaches the binding only when it is found,
                                                                                                                                                                                // so every view passed to the constructor below is
                                                                                                                                                                                // non-null.
                                                                                                                                                                                RecyclerView recyclerViewTrailer = rootView.findViewById(R.id.recycler_view_trailer);
                                                                                                                                                                                if (recyclerViewTrailer != null) {
                                                                                                                                                                                    // The root cast assumes activity_detail_series has a
                                                                                                                                                                                    // ConstraintLayout root. All 34 arguments are passed
                                                                                                                                                                                    // by position, and many share a type (nine
                                                                                                                                                                                    // LinearLayouts, seven RecyclerViews, five
                                                                                                                                                                                    // TextViews, four ImageViews, three CardViews), so
                                                                                                                                                                                    // their order must match SeriesDetailBinding's
                                                                                                                                                                                    // constructor. A swap still compiles but wires the
                                                                                                                                                                                    // wrong view.
                                                                                                                                                                                    this.binding = new SeriesDetailBinding((ConstraintLayout) rootView, adsView, cardAddComment, cardReport, cardShare, constraintDetailHeader, detailDescription, detailMovieTime, detailMovieTimeIcon, detailPlay, detailTitle, imageBack, imageView, itemGenreTitle, labelComment, layoutDetailAboutBinding, layoutDownload, shareButtons, linearDetailAbout, linearDetailBackdrops, linearDetailComment, linearDetailCredits, linearDetailPosters, linearDetailRelated, linearDetailTrailer, nestedScrollView, progressBar, recyclerViewBackdrops, recyclerViewComment, recyclerViewCredits, recyclerViewGenre, recyclerViewPosters, recyclerViewRelated, recyclerViewTrailer);
                                                                                                                                                                                    // Runs after binding is assigned, so once the tree
                                                                                                                                                                                    // is on screen, binding refers to the same view
                                                                                                                                                                                    // objects that are shown.
                                                                                                                                                                                    setContentView(rootView);
                                                                                                                                                                                    // The only exit without an exception. Every other
                                                                                                                                                                                    // path ends at one of the three throws in this
                                                                                                                                                                                    // method.
                                                                                                                                                                                    return;
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                            // Reached when a top-level view after
                                                                                                            // layout_detail_about is missing; missingId holds that
                                                                                                            // view's id.
                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    // Reached when a child of layout_detail_about is
                                                                    // missing. The name is resolved through that view's
                                                                    // resources, using missingChildId.
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(layoutDetailAbout.getResources().getResourceName(missingChildId)));
                                                                }
                                                            } else {
                                                                // missingId already holds the id that just failed, and the
                                                                // final throw reports it.
                                                                missingId = R.id.label_comment;
                                                            }
                                                        } else {
                                                            // Reached only when item_genre_title is null. It
                                                            // stores the value missingId already holds, so the
                                                            // final throw behaves the same with or without this
                                                            // line.
                                                            missingId = R.id.item_genre_title;
                                                        }
                                                    } else {
                                                        // Same pattern for imageView: the id is already in
                                                        // missingId, and control continues to the final
                                                        // throw.
                                                        missingId = R.id.imageView;
                                                    }
                                                }
                                            } else {
                                                // detail_title missing ends here, after detail_play
                                                // has succeeded, so the message names
                                                // id/detail_title.
                                                missingId = R.id.detail_title;
                                            }
                                        } else {
                                            // Reached when detail_play is null; this is the else
                                            // of the detail_play check.
                                            missingId = R.id.detail_play;
                                        }
                                    } else {
                                        // A missing detail_movie_time_icon is reported even though
                                        // detail_movie_time was found, because each view is
                                        // checked on its own.
                                        missingId = R.id.detail_movie_time_icon;
                                    }
                                } else {
                                    // Reached when detail_movie_time is null, after
                                    // detail_description has passed.
                                    missingId = R.id.detail_movie_time;
                                }
                            } else {
                                // getResourceName in the final throw turns the id into a
                                // package-qualified name of the form
                                // package:id/detail_description.
                                missingId = R.id.detail_description;
                            }
                        } else {
                            // Reached when constraint_detail_header is null, after all three cards
                            // have passed.
                            missingId = R.id.constraint_detail_header;
                        }
                    } else {
                        // Reached when card_share is null; card_report has already passed by this
                        // point.
                        missingId = R.id.card_share;
                    }
                } else {
                    // Reached when card_report is null. Because of the fixed order, a missing
                    // card_share is not reported in the same run.
                    missingId = R.id.card_report;
                }
            }
        } else {
            // ads_view is the first lookup. If the inflated layout lacks all of these ids, for
            // example because it is the wrong layout, the error names id/ads_view.
            missingId = R.id.ads_view;
        }
        // Shared exit for every failure before the children of layout_detail_about. It also covers
        // layout_detail_about itself and the two ifs without an else, imageBack and
        // card_add_comment. The name is resolved through rootView's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Empty override. The activity registers nothing of its own to release; the request and the
     * click listeners are created by the presenter.
     */
    @Override
    public void cleanUp() {
    }
}
