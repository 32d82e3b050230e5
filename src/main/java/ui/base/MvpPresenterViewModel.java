package ui.base;

import com.pelvovan.movieapplication.data.base.BasePresenterMVP;

import f.q.z;

/**
 * Holds one MVP presenter, which the owning fragment sets directly.
 */
public class MvpPresenterViewModel<V extends MvpView, P extends BasePresenterMVP<V>> extends z {
	public P presenter;


	// release the presenter when the view model is cleared
	@Override
	public void a() {
		// After this, the owning fragment sees null and builds a new presenter.
		presenter = null;
	}
}
