/*
 * Keeps the home screen's views in final fields so presenters and listeners reach them without
 * repeated lookups. The constructor only assigns what it is given and never finds or checks a
 * view. The screen is built from sections: categories, history, genre, latest, TV, popular and
 * series. Each section has a LinearLayout container, a RecyclerView list and a TextView "more"
 * link. The parameters carry layout-id names and the fields carry names of use, so the constructor
 * is the one place that pairs them.
 */
package app.ui.layout.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.smarteist.autoimageslider.SliderView;

/**
 * Binding for fragment_home: the views the home presenter and its listeners use.
 */
public final class HomeBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout fragmentContainerHome;

  public final ImageView menuButton;

  public final ImageView searchButton;

  public final SliderView sliderView;

  public final SmartTabLayout tabLayout;

  /**
   * Stored separately from tabLayout; nothing in this binding links the pager to the tabs.
   */
  public final ViewPager viewPager;

  public final LinearLayout categoriesSection;

  public final LinearLayout historySection;

  public final LinearLayout genreSection;

  public final LinearLayout latestSection;

  public final LinearLayout tvSection;

  public final LinearLayout popularSection;

  public final LinearLayout seriesSection;

  public final NestedScrollView nestedScrollView;

  public final RelativeLayout progressLayout;

  public final RecyclerView categoriesRecycler;

  public final RecyclerView historyRecycler;

  public final RecyclerView genreRecycler;

  public final RecyclerView latestRecycler;

  public final RecyclerView tvRecycler;

  public final RecyclerView popularRecycler;

  public final RecyclerView seriesRecycler;

  public final TextView categoryMore;

  public final TextView historyMore;

  public final TextView genreMore;

  public final TextView latestMore;

  public final TextView tvMore;

  public final TextView popularMore;

  public final TextView seriesMore;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * The argument order must match this parameter list exactly. Most parameters share a type, so
   * swapping two LinearLayouts, RecyclerViews or TextViews still compiles but binds one section's
   * views to another section's field.
   */
  public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainerHome,
      @NonNull ImageView homeMenu, @NonNull ImageView homeSearch, @NonNull SliderView homeSlider,
      @NonNull SmartTabLayout homeTabLayout, @NonNull ViewPager homeViewPager,
      @NonNull LinearLayout linearCategory, @NonNull LinearLayout linearFeatured,
      @NonNull LinearLayout linearGenre, @NonNull LinearLayout linearLatest,
      @NonNull LinearLayout linearLiveTv, @NonNull LinearLayout linearPopular,
      @NonNull LinearLayout linearSeries, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout progressBar, @NonNull RecyclerView recyclerViewCategories,
      @NonNull RecyclerView recyclerViewFeatured, @NonNull RecyclerView recyclerViewGenre,
      @NonNull RecyclerView recyclerViewLatest, @NonNull RecyclerView recyclerViewLiveTv,
      @NonNull RecyclerView recyclerViewPopular, @NonNull RecyclerView recyclerViewSeries,
      @NonNull TextView seeAllCategory, @NonNull TextView seeAllFeatured,
      @NonNull TextView seeAllGenre, @NonNull TextView seeAllLatest, @NonNull TextView seeAllLiveTv,
      @NonNull TextView seeAllPopular, @NonNull TextView seeAllSeries,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.fragmentContainerHome = fragmentContainerHome;
    this.menuButton = homeMenu;
    this.searchButton = homeSearch;
    this.sliderView = homeSlider;
    this.tabLayout = homeTabLayout;
    this.viewPager = homeViewPager;
    this.categoriesSection = linearCategory;
    // The history fields take the *Featured parameters: linearFeatured here, recyclerViewFeatured
    // for historyRecycler and seeAllFeatured for historyMore.
    this.historySection = linearFeatured;
    this.genreSection = linearGenre;
    this.latestSection = linearLatest;
    // The tv fields take the *LiveTv parameters, here and for tvRecycler and tvMore.
    this.tvSection = linearLiveTv;
    this.popularSection = linearPopular;
    this.seriesSection = linearSeries;
    this.nestedScrollView = nestedScrollView;
    // progressLayout is the RelativeLayout passed as progressBar, so it is a container, not a
    // ProgressBar widget.
    this.progressLayout = progressBar;
    this.categoriesRecycler = recyclerViewCategories;
    this.historyRecycler = recyclerViewFeatured;
    this.genreRecycler = recyclerViewGenre;
    this.latestRecycler = recyclerViewLatest;
    this.tvRecycler = recyclerViewLiveTv;
    this.popularRecycler = recyclerViewPopular;
    this.seriesRecycler = recyclerViewSeries;
    this.categoryMore = seeAllCategory;
    this.historyMore = seeAllFeatured;
    this.genreMore = seeAllGenre;
    this.latestMore = seeAllLatest;
    this.tvMore = seeAllLiveTv;
    this.popularMore = seeAllPopular;
    this.seriesMore = seeAllSeries;
    // The SwipeRefreshLayout comes last in the parameter list, after all seven "more" texts.
    this.refreshLayout = swipeRefresh;
  }
}
