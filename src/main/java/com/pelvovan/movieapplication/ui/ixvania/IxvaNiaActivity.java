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
 * Screen showing one series' details. onStarting must run before createPresenter, because the
 * presenter reads binding fields in its own constructor.
 */
public class IxvaNiaActivity extends BaseActivity {
    public SeriesDetailBinding binding;

    @Override
    public BasePresenter createPresenter() {
        // Passes binding as it is at this moment. If onStarting has not assigned it yet, the
        // presenter gets null and fails on its first binding access.
        return new IxvaNiaPresenter(this, binding);
    }

    @Override
    public void setupLayout() {

    }

    @Override
    public void onStarting() {
        // No parent is given here, so the root's layout params are not resolved against a
        // container until setContentView attaches it.
        View inflate = getLayoutInflater().inflate(R.layout.activity_detail_series, null, false);
        // i always holds the id of the view being looked up. When a lookup returns null, the throw
        // at the end reports that id by resource name; a missing card_share gives a message ending
        // in "id/card_share".
        int i = R.id.ads_view;
        LinearLayout findViewById = inflate.findViewById(R.id.ads_view);
        if (findViewById != null) {
            i = R.id.card_add_comment;
            CardView findViewById2 = inflate.findViewById(R.id.card_add_comment);
            if (findViewById2 != null) {
                i = R.id.card_report;
                CardView findViewById3 = inflate.findViewById(R.id.card_report);
                if (findViewById3 != null) {
                    i = R.id.card_share;
                    CardView findViewById4 = inflate.findViewById(R.id.card_share);
                    if (findViewById4 != null) {
                        i = R.id.constraint_detail_header;
                        ConstraintLayout findViewById5 = inflate.findViewById(R.id.constraint_detail_header);
                        if (findViewById5 != null) {
                            i = R.id.detail_description;
                            TextView findViewById6 = inflate.findViewById(R.id.detail_description);
                            if (findViewById6 != null) {
                                i = R.id.detail_movie_time;
                                TextView findViewById7 = inflate.findViewById(R.id.detail_movie_time);
                                if (findViewById7 != null) {
                                    i = R.id.detail_movie_time_icon;
                                    ImageView findViewById8 = inflate.findViewById(R.id.detail_movie_time_icon);
                                    if (findViewById8 != null) {
                                        i = R.id.detail_play;
                                        ImageView findViewById9 = inflate.findViewById(R.id.detail_play);
                                        if (findViewById9 != null) {
                                            i = R.id.detail_title;
                                            TextView findViewById10 = inflate.findViewById(R.id.detail_title);
                                            if (findViewById10 != null) {
                                                i = R.id.imageBack;
                                                ImageView findViewById11 = inflate.findViewById(R.id.imageBack);
                                                if (findViewById11 != null) {
                                                    i = R.id.imageView;
                                                    ImageView findViewById12 = inflate.findViewById(R.id.imageView);
                                                    if (findViewById12 != null) {
                                                        i = R.id.item_genre_title;
                                                        TextView findViewById13 = inflate.findViewById(R.id.item_genre_title);
                                                        if (findViewById13 != null) {
                                                            i = R.id.label_comment;
                                                            TextView findViewById14 = inflate.findViewById(R.id.label_comment);
                                                            if (findViewById14 != null) {
                                                                i = R.id.layout_detail_about;
                                                                // layout_detail_about is an included layout. Its
                                                                // children are looked up inside it rather than in
                                                                // the whole tree, so only views under that include
                                                                // can match.
                                                                View findViewById15 = inflate.findViewById(R.id.layout_detail_about);
                                                                if (findViewById15 != null) {
                                                                    // i2 tracks the child id inside the included layout,
                                                                    // separate from i. A failure here reports the
                                                                    // child's id, not layout_detail_about.
                                                                    int i2 = R.id.about_episode;
                                                                    TextView findViewById16 = findViewById15.findViewById(R.id.about_episode);
                                                                    if (findViewById16 != null) {
                                                                        i2 = R.id.about_homepage;
                                                                        TextView findViewById17 = findViewById15.findViewById(R.id.about_homepage);
                                                                        if (findViewById17 != null) {
                                                                            i2 = R.id.about_language;
                                                                            TextView findViewById18 = findViewById15.findViewById(R.id.about_language);
                                                                            if (findViewById18 != null) {
                                                                                i2 = R.id.about_origin_country;
                                                                                TextView findViewById19 = findViewById15.findViewById(R.id.about_origin_country);
                                                                                if (findViewById19 != null) {
                                                                                    i2 = R.id.about_original_language;
                                                                                    TextView findViewById20 = findViewById15.findViewById(R.id.about_original_language);
                                                                                    if (findViewById20 != null) {
                                                                                        i2 = R.id.about_original_name;
                                                                                        TextView findViewById21 = findViewById15.findViewById(R.id.about_original_name);
                                                                                        if (findViewById21 != null) {
                                                                                            i2 = R.id.about_season;
                                                                                            TextView findViewById22 = findViewById15.findViewById(R.id.about_season);
                                                                                            if (findViewById22 != null) {
                                                                                                i2 = R.id.about_vote_average;
                                                                                                TextView findViewById23 = findViewById15.findViewById(R.id.about_vote_average);
                                                                                                if (findViewById23 != null) {
                                                                                                    i2 = R.id.about_vote_count;
                                                                                                    TextView findViewById24 = findViewById15.findViewById(R.id.about_vote_count);
                                                                                                    if (findViewById24 != null) {
                                                                                                        i2 = R.id.guideline;
                                                                                                        Guideline findViewById25 = findViewById15.findViewById(R.id.guideline);
                                                                                                        if (findViewById25 != null) {
                                                                                                            // The cast throws ClassCastException if the included
                                                                                                            // layout's root is not a ConstraintLayout. Arguments
                                                                                                            // must follow the constructor's parameter order;
                                                                                                            // most are TextViews, so a swapped pair still
                                                                                                            // compiles but binds the wrong views.
                                                                                                            LayoutSeriesAboutBinding layoutDetailAboutBinding = new LayoutSeriesAboutBinding((ConstraintLayout) findViewById15, findViewById16, findViewById17, findViewById18, findViewById19, findViewById20, findViewById21, findViewById22, findViewById23, findViewById24, findViewById25);
                                                                                                            // Back in the top-level tree. From here on, i again
                                                                                                            // names the id being checked.
                                                                                                            i = R.id.layout_download;
                                                                                                            LinearLayout findViewById26 = inflate.findViewById(R.id.layout_download);
                                                                                                            if (findViewById26 != null) {
                                                                                                                i = R.id.layout_share;
                                                                                                                View findViewById27 = inflate.findViewById(R.id.layout_share);
                                                                                                                if (findViewById27 != null) {
                                                                                                                    // Only the presence of the included share layout is
                                                                                                                    // checked here; resolving its children is left to
                                                                                                                    // ShareButtonsBinding.bind.
                                                                                                                    ShareButtonsBinding bind = ShareButtonsBinding.bind(findViewById27);
                                                                                                                    i = R.id.linear_detail_about;
                                                                                                                    LinearLayout findViewById28 = inflate.findViewById(R.id.linear_detail_about);
                                                                                                                    if (findViewById28 != null) {
                                                                                                                        i = R.id.linear_detail_backdrops;
                                                                                                                        LinearLayout findViewById29 = inflate.findViewById(R.id.linear_detail_backdrops);
                                                                                                                        if (findViewById29 != null) {
                                                                                                                            i = R.id.linear_detail_comment;
                                                                                                                            LinearLayout findViewById30 = inflate.findViewById(R.id.linear_detail_comment);
                                                                                                                            if (findViewById30 != null) {
                                                                                                                                i = R.id.linear_detail_credits;
                                                                                                                                LinearLayout findViewById31 = inflate.findViewById(R.id.linear_detail_credits);
                                                                                                                                if (findViewById31 != null) {
                                                                                                                                    i = R.id.linear_detail_posters;
                                                                                                                                    LinearLayout findViewById32 = inflate.findViewById(R.id.linear_detail_posters);
                                                                                                                                    if (findViewById32 != null) {
                                                                                                                                        i = R.id.linear_detail_related;
                                                                                                                                        LinearLayout findViewById33 = inflate.findViewById(R.id.linear_detail_related);
                                                                                                                                        if (findViewById33 != null) {
                                                                                                                                            i = R.id.linear_detail_trailer;
                                                                                                                                            LinearLayout findViewById34 = inflate.findViewById(R.id.linear_detail_trailer);
                                                                                                                                            if (findViewById34 != null) {
                                                                                                                                                i = R.id.nested_scroll_view;
                                                                                                                                                NestedScrollView findViewById35 = inflate.findViewById(R.id.nested_scroll_view);
                                                                                                                                                if (findViewById35 != null) {
                                                                                                                                                    i = R.id.progress_bar;
                                                                                                                                                    RelativeLayout findViewById36 = inflate.findViewById(R.id.progress_bar);
                                                                                                                                                    if (findViewById36 != null) {
                                                                                                                                                        i = R.id.recycler_view_backdrops;
                                                                                                                                                        RecyclerView findViewById37 = inflate.findViewById(R.id.recycler_view_backdrops);
                                                                                                                                                        if (findViewById37 != null) {
                                                                                                                                                            i = R.id.recycler_view_comment;
                                                                                                                                                            RecyclerView findViewById38 = inflate.findViewById(R.id.recycler_view_comment);
                                                                                                                                                            if (findViewById38 != null) {
                                                                                                                                                                i = R.id.recycler_view_credits;
                                                                                                                                                                RecyclerView findViewById39 = inflate.findViewById(R.id.recycler_view_credits);
                                                                                                                                                                if (findViewById39 != null) {
                                                                                                                                                                    i = R.id.recycler_view_genre;
                                                                                                                                                                    RecyclerView findViewById40 = inflate.findViewById(R.id.recycler_view_genre);
                                                                                                                                                                    if (findViewById40 != null) {
                                                                                                                                                                        i = R.id.recycler_view_posters;
                                                                                                                                                                        RecyclerView findViewById41 = inflate.findViewById(R.id.recycler_view_posters);
                                                                                                                                                                        if (findViewById41 != null) {
                                                                                                                                                                            i = R.id.recycler_view_related;
                                                                                                                                                                            RecyclerView findViewById42 = inflate.findViewById(R.id.recycler_view_related);
                                                                                                                                                                            if (findViewById42 != null) {
                                                                                                                                                                                i = R.id.recycler_view_trailer;
                                                                                                                                                                                RecyclerView findViewById43 = inflate.findViewById(R.id.recycler_view_trailer);
                                                                                                                                                                                if (findViewById43 != null) {
                                                                                                                                                                                    // The root is cast to ConstraintLayout, so the
                                                                                                                                                                                    // layout's top element must be one. The order of
                                                                                                                                                                                    // arguments has to match the constructor exactly.
                                                                                                                                                                                    // Many share a type, so a reordering compiles and
                                                                                                                                                                                    // silently binds the wrong views.
                                                                                                                                                                                    this.binding = new SeriesDetailBinding((ConstraintLayout) inflate, findViewById, findViewById2, findViewById3, findViewById4, findViewById5, findViewById6, findViewById7, findViewById8, findViewById9, findViewById10, findViewById11, findViewById12, findViewById13, findViewById14, layoutDetailAboutBinding, findViewById26, bind, findViewById28, findViewById29, findViewById30, findViewById31, findViewById32, findViewById33, findViewById34, findViewById35, findViewById36, findViewById37, findViewById38, findViewById39, findViewById40, findViewById41, findViewById42, findViewById43);
                                                                                                                                                                                    // The content view is set only after the binding is
                                                                                                                                                                                    // complete, so binding is non-null whenever this
                                                                                                                                                                                    // layout is on screen.
                                                                                                                                                                                    setContentView(inflate);
                                                                                                                                                                                    // This is the only success exit. Every path that
                                                                                                                                                                                    // falls out of the nesting reaches one of the throws
                                                                                                                                                                                    // below.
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
                                                                                                            // layout_detail_about is missing; i holds that
                                                                                                            // view's id.
                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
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
                                                                    // resources, using i2.
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(findViewById15.getResources().getResourceName(i2)));
                                                                }
                                                            } else {
                                                                // i already holds the id that just failed, and the
                                                                // final throw reports it.
                                                                i = R.id.label_comment;
                                                            }
                                                        } else {
                                                            i = R.id.item_genre_title;
                                                        }
                                                    } else {
                                                        i = R.id.imageView;
                                                    }
                                                }
                                            } else {
                                                i = R.id.detail_title;
                                            }
                                        } else {
                                            i = R.id.detail_play;
                                        }
                                    } else {
                                        i = R.id.detail_movie_time_icon;
                                    }
                                } else {
                                    i = R.id.detail_movie_time;
                                }
                            } else {
                                i = R.id.detail_description;
                            }
                        } else {
                            i = R.id.constraint_detail_header;
                        }
                    } else {
                        i = R.id.card_share;
                    }
                } else {
                    i = R.id.card_report;
                }
            }
        } else {
            i = R.id.ads_view;
        }
        // Reached when layout_detail_about itself, or a top-level view before it, is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void cleanUp() {
    }
}
