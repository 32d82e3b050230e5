package ui.base;

import android.os.Bundle;
import android.view.MenuItem;

import com.pelvovan.movieapplication.data.base.BasePresenter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

	public P presenter;
	// true when this activity created the presenter
	public boolean presenterCreated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
		// bind views
		setupLayout();
		// setupLayout runs before super.onCreate, so it runs before the superclass has handled
		// savedInstanceState.
		super.onCreate(savedInstanceState);
		onStarting();
		// get the retained view model
		PresenterViewModel viewModel = new ViewModelProvider(this)
				.get(PresenterViewModel.class);

		// get presenter from  view model
		if (viewModel.presenter == null) {
			// if no presenter exists call create presenter
			P newPresenter = createPresenter();
			// Checked again so that a presenter stored while createPresenter ran is kept, and the
			// new one is discarded.
			if (viewModel.presenter == null) {
				viewModel.presenter = newPresenter;
			}
			// Set even when the new presenter was discarded by the check above.
			presenterCreated = true;
		}

		// When the view model already holds a presenter, createPresenter is not called and
		// presenterCreated stays false.
		presenter =  (P) viewModel.presenter;
		// add presenter to activity lifecycle
		getLifecycle().addObserver(presenter );
	}


    @Override
    public void onDestroy() {
		// cleanUp runs before super.onDestroy and before the presenter is detached.
		cleanUp();
		// The presenter holds this activity and its views, so a recreated activity gets a new one
		new ViewModelProvider(this).get(PresenterViewModel.class).presenter = null;
		super.onDestroy();
		presenter.detachLifecycle(getLifecycle());
	}


	// bind views
	public abstract void setupLayout();
	// custom setup
	public abstract void onStarting();
	// create presenter
	public abstract P createPresenter();
	// custom clean up
	public abstract void cleanUp();


	public void replaceFragment( int containerViewId, BaseFragment fragment) {
    	FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fm.beginTransaction();
		// getName() gives the fully qualified class name, and that is used as the transaction tag.
		String tag = fragment.getClass().getName();

    	if ( containerViewId == 0) {
			throw new IllegalArgumentException("Must use non-zero containerViewId");
		} else {
			fragmentTransaction.replace(containerViewId, fragment, tag);
			fragmentTransaction.commit();
		}
	}


	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

}
