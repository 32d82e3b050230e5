package ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelvovan.movieapplication.data.base.BasePresenter;

import androidx.lifecycle.ViewModelProvider;

/**
 * Fragment base that takes its presenter from a PresenterViewModel and calls loadData once per
 * view.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements View.OnClickListener {
	public P presenter;
	/**
	 * Set after loadData runs in onResume. onDestroy and onDestroyView clear it, so the next onResume
	 * loads again.
	 */
	public boolean dataLoaded;

	public int menuResId = -1;
	public PresenterViewModel<P> presenterViewModel;
	// true when this fragment created the presenter
	public boolean presenterCreated = false;


	public abstract View createView(LayoutInflater inflater, ViewGroup container);
	public abstract P createPresenter();
	public abstract void releaseViews();
	public abstract void loadData();
	public abstract void initViews();


    @Override
    public void onClick(View view){

    }


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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


	@Override
	public void onDestroy() {
		super.onDestroy();
		// The flag is cleared before the views are released. onDestroyView below does the same steps
		// in a different order.
		dataLoaded = false;
		if (presenter != null) {
			presenter.detachLifecycle(getLifecycle());
		}
		releaseViews();
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		releaseViews();
		dataLoaded = false;
		if (presenter != null) {
			presenter.detachLifecycle(getLifecycle());
		}
		// The presenter holds this view's binding, so the next view gets a new one
		presenterViewModel.presenter = null;
	}


	@Override
	public void onResume() {
		super.onResume();
		// load data once until the views are released
		if (!dataLoaded) {
			loadData();
			dataLoaded = true;
		}
	}


    // create view
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		// The saved state is not passed on, so createView cannot restore from it.
		return createView(inflater, container);
	}


	/**
	 * Gets here after view is created
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// get retained view model
		presenterViewModel = new ViewModelProvider(this).get(PresenterViewModel.class);

		// get presenter from  view model
		if (presenterViewModel.presenter == null) {
			// if no presenter exists call create presenter
			P newPresenter = createPresenter();
			// Checked again so that a presenter stored while createPresenter ran wins over the new
			// one.
			if (presenterViewModel.presenter == null) {
				presenterViewModel.presenter = newPresenter;
			}
			presenterCreated = true;
		}
		// onDestroyView drops the presenter, so this is never one made for an earlier view.
		presenter =  presenterViewModel.presenter;
		// add presenter to  lifecycle
		getLifecycle().addObserver(presenter);

		// init views
		initViews();
	}


	// the activity this fragment is attached to
	public BaseActivity getBaseActivity() {
		return (BaseActivity) requireActivity();
	}


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		onVisibilityChanged(isVisibleToUser);
	}


	// called when the page holding this fragment is shown or hidden
	public void onVisibilityChanged(boolean visible) {
	}

}
