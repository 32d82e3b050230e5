package ui.base;

import com.pelvovan.movieapplication.data.base.BasePresenterMVP;

import androidx.lifecycle.ViewModel;

/**
 * Holds one MVP presenter, which the owning fragment sets directly.
 */
public class MvpPresenterViewModel<V extends MvpView, P extends BasePresenterMVP<V>> extends ViewModel {
	public P presenter;


	// release the presenter when the view model is cleared
	@Override
	public void onCleared() {
		// After this, the owning fragment sees null and builds a new presenter.
		presenter = null;
	}
}
