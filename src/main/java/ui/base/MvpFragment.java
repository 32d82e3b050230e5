/*
 * Hosts the home screen for an MVP presenter that a view model keeps across configuration changes.
 * onCreateView inflates the home layout, checks that every required child view exists and stores a
 * binding on the HomeGenresFragment subclass. onViewCreated then reuses the view model's presenter
 * or, when there is none, shows the first genre's fragment and builds a HomePresenter from that
 * binding. This relies on onCreateView running before onViewCreated. The presenter is added as a
 * lifecycle observer and given this fragment as its view; both destroy callbacks undo that link,
 * and onDestroyView also empties the view model.
 */
package ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.genre.GenreFragment;
import app.home.HomeGenresFragment;
import app.ui.layout.binding.HomeBinding;
import app.ads.MovieData;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.smarteist.autoimageslider.SliderView;
import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.data.base.BasePresenterMVP;
import com.pelvovan.movieapplication.ui.home.HomePresenter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

/**
 * onCreateView and onViewCreated cast this to HomeGenresFragment, so any other subclass throws
 * ClassCastException there.
 */
public abstract class MvpFragment<V extends MvpView, P extends BasePresenterMVP<V>> extends Fragment implements MvpView,
		View.OnClickListener {
	/**
	 * Assigned only in onViewCreated, so it is null until the first view exists, which is why both
	 * destroy callbacks check it. After onDestroyView it still points at the dropped presenter
	 * until the next onViewCreated replaces it.
	 */
	public P presenter;
	/**
	 * onCreate reads this, so a subclass must set it before onCreate runs; any value above -1 is
	 * treated as a menu resource to inflate.
	 */
	public int menuResId  = -1; // set by  implementer

	/**
	 * Uses the activity's fragment manager, not this fragment's child manager. It passes a null
	 * tag, so the added fragment cannot be found later by tag.
	 */
	public void replaceFragment( int containerViewId, BaseFragment fragment) {
		FragmentManager fm = requireActivity().getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fm.beginTransaction();

		// fade in / fade out, no pop animations
		fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);

		// The transaction has already begun, but on a zero id it is simply never committed.
		if (containerViewId == 0) {
			throw new IllegalArgumentException("Must use non-zero containerViewId");
		} else {
			fragmentTransaction.replace(containerViewId, fragment, null);
			// commit schedules the transaction, so the new fragment is not in place when this
			// method returns.
			fragmentTransaction.commit();
		}
	}


	@Override
	public void onClick(View view)
	{

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Options menu callbacks are only requested when a subclass supplied a menu resource.
		if (menuResId > -1) {
			setHasOptionsMenu(true);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		if (menuResId > -1) {
			inflater.inflate(menuResId, menu);
		}
	}

	// inflate and bind the home layout
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A subclass other than HomeGenresFragment fails here with ClassCastException.
		HomeGenresFragment fragment = (HomeGenresFragment) this;
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		// id of the view being looked up, reported if it is missing
		int id;
		// Each step sets id before its lookup, so a break leaves the failing view's id for the
		// exception after the block. root is returned only when every lookup finds its view.
		missingView: {
			id = R.id.fragment_container_home;
			FrameLayout fragmentContainerHome = view.findViewById(id);
			if (fragmentContainerHome == null) {
				break missingView;
			}
			id = R.id.home_menu;
			ImageView homeMenu = view.findViewById(id);
			if (homeMenu == null) {
				break missingView;
			}
			id = R.id.home_search;
			ImageView homeSearch = view.findViewById(id);
			if (homeSearch == null) {
				break missingView;
			}
			id = R.id.home_slider;
			SliderView homeSlider = view.findViewById(id);
			if (homeSlider == null) {
				break missingView;
			}
			id = R.id.home_tab_layout;
			SmartTabLayout homeTabLayout = view.findViewById(id);
			if (homeTabLayout == null) {
				break missingView;
			}
			id = R.id.home_view_pager;
			ViewPager homeViewPager = view.findViewById(id);
			if (homeViewPager == null) {
				break missingView;
			}
			id = R.id.linear_category;
			LinearLayout linearCategory = view.findViewById(id);
			if (linearCategory == null) {
				break missingView;
			}
			id = R.id.linear_featured;
			LinearLayout linearFeatured = view.findViewById(id);
			if (linearFeatured == null) {
				break missingView;
			}
			id = R.id.linear_genre;
			LinearLayout linearGenre = view.findViewById(id);
			if (linearGenre == null) {
				break missingView;
			}
			id = R.id.linear_latest;
			LinearLayout linearLatest = view.findViewById(id);
			if (linearLatest == null) {
				break missingView;
			}
			id = R.id.linear_live_tv;
			LinearLayout linearLiveTv = view.findViewById(id);
			if (linearLiveTv == null) {
				break missingView;
			}
			id = R.id.linear_popular;
			LinearLayout linearPopular = view.findViewById(id);
			if (linearPopular == null) {
				break missingView;
			}
			id = R.id.linear_series;
			LinearLayout linearSeries = view.findViewById(id);
			if (linearSeries == null) {
				break missingView;
			}
			id = R.id.nested_scroll_view;
			NestedScrollView nestedScrollView = view.findViewById(id);
			if (nestedScrollView == null) {
				break missingView;
			}
			id = R.id.progress_bar;
			RelativeLayout progressBar = view.findViewById(id);
			if (progressBar == null) {
				break missingView;
			}
			id = R.id.recycler_view_categories;
			RecyclerView recyclerViewCategories = view.findViewById(id);
			if (recyclerViewCategories == null) {
				break missingView;
			}
			id = R.id.recycler_view_featured;
			RecyclerView recyclerViewFeatured = view.findViewById(id);
			if (recyclerViewFeatured == null) {
				break missingView;
			}
			id = R.id.recycler_view_genre;
			RecyclerView recyclerViewGenre = view.findViewById(id);
			if (recyclerViewGenre == null) {
				break missingView;
			}
			id = R.id.recycler_view_latest;
			RecyclerView recyclerViewLatest = view.findViewById(id);
			if (recyclerViewLatest == null) {
				break missingView;
			}
			id = R.id.recycler_view_live_tv;
			RecyclerView recyclerViewLiveTv = view.findViewById(id);
			if (recyclerViewLiveTv == null) {
				break missingView;
			}
			id = R.id.recycler_view_popular;
			RecyclerView recyclerViewPopular = view.findViewById(id);
			if (recyclerViewPopular == null) {
				break missingView;
			}
			id = R.id.recycler_view_series;
			RecyclerView recyclerViewSeries = view.findViewById(id);
			if (recyclerViewSeries == null) {
				break missingView;
			}
			id = R.id.see_all_category;
			TextView seeAllCategory = view.findViewById(id);
			if (seeAllCategory == null) {
				break missingView;
			}
			id = R.id.see_all_featured;
			TextView seeAllFeatured = view.findViewById(id);
			if (seeAllFeatured == null) {
				break missingView;
			}
			id = R.id.see_all_genre;
			TextView seeAllGenre = view.findViewById(id);
			if (seeAllGenre == null) {
				break missingView;
			}
			id = R.id.see_all_latest;
			TextView seeAllLatest = view.findViewById(id);
			if (seeAllLatest == null) {
				break missingView;
			}
			id = R.id.see_all_live_tv;
			TextView seeAllLiveTv = view.findViewById(id);
			if (seeAllLiveTv == null) {
				break missingView;
			}
			id = R.id.see_all_popular;
			TextView seeAllPopular = view.findViewById(id);
			if (seeAllPopular == null) {
				break missingView;
			}
			id = R.id.see_all_series;
			TextView seeAllSeries = view.findViewById(id);
			if (seeAllSeries == null) {
				break missingView;
			}
			id = R.id.swipe_refresh;
			SwipeRefreshLayout swipeRefresh = view.findViewById(id);
			if (swipeRefresh == null) {
				break missingView;
			}
			// Assumes the layout's root element is a ConstraintLayout, otherwise this cast throws
			// ClassCastException.
			ConstraintLayout root = (ConstraintLayout) view;
			// The binding is stored on the subclass before the view is returned, because
			// onViewCreated passes fragment.binding to the new HomePresenter.
			fragment.binding = new HomeBinding(root, fragmentContainerHome, homeMenu, homeSearch,
					homeSlider, homeTabLayout, homeViewPager, linearCategory, linearFeatured,
					linearGenre, linearLatest, linearLiveTv, linearPopular,
					linearSeries, nestedScrollView, progressBar, recyclerViewCategories, recyclerViewFeatured,
					recyclerViewGenre, recyclerViewLatest, recyclerViewLiveTv, recyclerViewPopular, recyclerViewSeries,
					seeAllCategory, seeAllFeatured, seeAllGenre, seeAllLatest, seeAllLiveTv,
					seeAllPopular, seeAllSeries, swipeRefresh);
			return root;
		}
		// Resources.getResourceName gives the full package:type/name form, so a missing
		// home_search view is reported with a name ending in id/home_search.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removing the observer and clearing the view stop the retained presenter from reaching
		// this destroyed fragment.
		if (presenter != null) {
			getLifecycle().removeObserver(presenter);
			presenter.view = null;
		}
	}

	@Override
	public void onDestroyView() {
		// Same steps as onDestroy, and the view model lets go of the presenter, which holds this view's
		// binding: onViewCreated builds a new one on the next view.
		super.onDestroyView();
		if (presenter != null) {
			getLifecycle().removeObserver(presenter);
			presenter.view = null;
		}
		// The provider is keyed to this same fragment, so this is the view model that
		// onViewCreated read. Emptying it sends the next onViewCreated into the creation branch.
		new ViewModelProvider(this).get(MvpPresenterViewModel.class).presenter = null;
	}


	/**
	 * Gets here after view is created
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// get retained view model
		MvpPresenterViewModel viewModel = new ViewModelProvider(this)
				.get(MvpPresenterViewModel.class);

		// get presenter from  view model
		if (viewModel.presenter == null) {
			// show the first genre and create the home presenter
			HomeGenresFragment fragment = (HomeGenresFragment) this;
			// This branch runs only when the view model holds no presenter, which onDestroyView
			// drops, so the first genre's fragment is added again on every new view.
			String genreName = MovieData.genres.get(0);
			// The genre name travels as the "genre_name" argument. MovieData.genres.get(0) throws
			// IndexOutOfBoundsException when the list is empty.
			GenreFragment genreFragment = new GenreFragment();
			Bundle bundle = new Bundle();
			bundle.putString("genre_name",genreName);
			genreFragment.setArguments(bundle);
			// The genre fragment is placed in fragment_container_home, a view in this fragment's
			// layout, through the activity's fragment manager.
			fragment.replaceFragment(R.id.fragment_container_home, genreFragment);
			// The presenter gets the activity, the binding made in onCreateView and the activity's
			// fragment manager. It therefore refers to this view's widgets, which is why
			// onDestroyView drops it.
			HomePresenter newPresenter = new HomePresenter(fragment.requireActivity(), fragment.binding, fragment.requireActivity().getSupportFragmentManager());

			// Stores the new presenter only if the view model is still empty, leaving an existing
			// one in place.
			if (viewModel.presenter == null) {
				viewModel.presenter = newPresenter;
			}
		}

		// Unchecked cast: the view model holds a HomePresenter, so P must be a type that a
		// HomePresenter can be cast to, or this throws ClassCastException.
		presenter =  (P) viewModel.presenter;
		// add presenter to  lifecycle
		getLifecycle().addObserver(presenter);
		// tell presenter that this is its view
		presenter.view = (V) this;
	}
}
