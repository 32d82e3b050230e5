package ui.base;

import com.pelvovan.movieapplication.data.base.BasePresenter;

import androidx.lifecycle.ViewModel;

/**
 * Holds one presenter, which the owning activity or fragment sets directly.
 */
public class PresenterViewModel<P extends BasePresenter> extends ViewModel {
	public P presenter;


	// release the presenter when the view model is cleared
	@Override
	public void onCleared() {
		// After this, an owner that reads the field sees null and creates a new presenter.
		presenter = null;
	}
}
