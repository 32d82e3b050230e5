/*
 * Hosts the registration screen. It inflates the register layout, keeps that layout's binding, and
 * gives the binding and the hosting activity to a RegisterPresenter. Its initViews, releaseViews
 * and loadData hooks do nothing.
 */
package app.ui.register;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.data.base.BasePresenter;
import app.ui.layout.binding.RegisterBinding;
import com.pelvovan.movieapplication.ui.registerlogin.register.RegisterPresenter;

import ui.base.BaseFragment;

public class RegisterFragment extends BaseFragment {

    public RegisterBinding binding;

    @Override
    public BasePresenter createPresenter() {
        // The binding is read at the moment this runs. It is null unless createView has already
        // assigned it.
        return new RegisterPresenter(getBaseActivity(), binding);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_register, container, false);
        binding = RegisterBinding.bind(v);
        return v;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void releaseViews() {
    }

    @Override
    public void loadData() {
    }
}
